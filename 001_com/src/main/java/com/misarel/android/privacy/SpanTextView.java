/*
 * Renders a list of span models as one styled string in this TextView. Each ClickSpanModel becomes
 * a tappable, recolored segment with no underline, and every other model becomes a plain segment
 * with no underline. setText stores the model list and listener in fields. Each clickable segment
 * carries its list index, and on a tap MyClickableSpan reads those fields to notify the listener
 * and then rebuilds the whole text from the same list.
 */
package com.misarel.android.privacy;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class SpanTextView extends TextView {

    public SpanTextView(Context context) {
        super(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private SpanClickListener listener;
    private List<SpanTextView.BaseSpanModel> spanModels;


    /**
     * Segment 0 replaces the current text and later segments are appended, so calling this again
     * starts fresh instead of growing the text. With an empty list the loop never runs and the
     * previous text stays. LinkMovementMethod is what routes touches to the ClickableSpans.
     */
    public void setText(List<SpanTextView.BaseSpanModel> spanModels, SpanClickListener listener) {
        this.spanModels = spanModels;
        this.listener = listener;
        setClickable(true);
        setMovementMethod(LinkMovementMethod.getInstance()); //开始响应点击事件
        setHighlightColor(getResources().getColor(android.R.color.transparent)); //去除点击后的背景高亮颜色
        for (int i = 0; i < spanModels.size(); i++) {
            SpanTextView.BaseSpanModel baseModel = spanModels.get(i);
            SpannableString spannableString = null;
            if (baseModel instanceof SpanTextView.ClickSpanModel) {
                ClickSpanModel clickSpanModel = (ClickSpanModel) baseModel;
                // The list index i, not the model's id, becomes the position reported to the
                // listener; for example, a ClickSpanModel at index 2 reports 2 whatever its id is.
                spannableString = getClickableSpan(i, clickSpanModel);
            } else {
                spannableString = getNonClickableSpan(i, baseModel);
            }
            if (i == 0) {
                setText(spannableString);
            } else {
                append(spannableString);
            }
        }
    }

    //设置 有点击事件的 span
    private SpannableString getClickableSpan(int position, ClickSpanModel clickSpanModel) {
        // All three spans cover the whole segment from 0 to its length, so the segment is tapped
        // and colored as one unit.
        SpannableString spanableInfo = new SpannableString(clickSpanModel.getContent());
        int start = 0;
        int end = spanableInfo.length();
        //设置点击
        spanableInfo.setSpan(new MyClickableSpan(position), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //添加前景颜色
        spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#33b5e5")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //去除下划线
        spanableInfo.setSpan(new NoUnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    //设置 无点击事件的 span
    private SpannableString getNonClickableSpan(int position, SpanTextView.BaseSpanModel model) {
        // Only the underline-suppressing span is applied and no click span, so a tap on this
        // segment reaches no listener.
        SpannableString spanableInfo = new SpannableString(model.getContent());
        int start = 0;
        int end = spanableInfo.length();
        //去除下划线
        spanableInfo.setSpan(new NoUnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    //去除连接文字的下划线
    public class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    //带 position 参数的 ClickableSpan
    class MyClickableSpan extends ClickableSpan implements View.OnClickListener {
        private int position;

        public MyClickableSpan(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The listener may be null; the text is still rebuilt in that case.
            if (listener != null) {
                listener.OnClickListener(position);
            }
            // Rebuilds every segment from the stored list and listener, so any change the listener
            // made to that same list or its model objects shows up right away.
            setText(spanModels, listener);
        }
    }

    /**
     * Receives the list index of the tapped segment.
     */
    public interface SpanClickListener {
        public void OnClickListener(int position);
    }

    public static class BaseSpanModel {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * The id is stored here, but setText never reads it.
     */
    public static class ClickSpanModel extends BaseSpanModel { //可点击的 span
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class TextSpanModel extends BaseSpanModel { //不可点击的文字
    }
}
