/*
 * Implements DialogWrapper by building a BaseDialog subclass through reflection from a stored
 * constructor and giving it the stored attribute and style holders.
 */
package com.tencent.assistant.oem.superapp.component.dialog;

import android.app.Activity;

import com.tencent.assistant.supersdk.DialogWrapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Dialog包装类的实现类
 *
 */
public class DialogWrapperImp extends DialogWrapper {

    private Constructor<BaseDialog> dialogConstructor;

    private BaseDialog dialog;

    private DialogAttributeSetter attributeSetter;

    private DialogStyleHolder styleHolder;

    public DialogWrapperImp(Constructor<BaseDialog> dialogConstructor,
            DialogAttributeSetter attributeSetter, DialogStyleHolder styleHolder) {
        this.dialogConstructor = dialogConstructor;
        this.attributeSetter = attributeSetter;
        this.styleHolder = styleHolder;
    }

    /**
     * Does nothing if any of the three parts is missing. The constructor is called with the
     * activity, so it must take one Context-type argument. The holders are set before dialog.show
     * because show triggers onCreate and createContentView, which read them. Reflection failures
     * are printed, and the dialog is then neither shown nor reported to mOnShowListener. Each call
     * builds a new dialog, and dismiss acts on the latest one.
     */
    @Override
    public void show(Activity activity) {
        if (dialogConstructor == null || attributeSetter == null || styleHolder == null) {
            return;
        }
        try {
            dialog = dialogConstructor.newInstance(activity);
            dialog.setAttributeSetter(attributeSetter);
            dialog.setStyleHolder(styleHolder);
            dialog.show();
            mOnShowListener.onShow();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
