/*
 * Runnable that uploads everything queued in a DataQueue. run first empties the queue into a local
 * list while holding the queue's lock, so concurrent pushes wait until the drain ends. It then
 * posts each item separately as a form carrying the unique key, the user id and the item wrapped
 * as a JSON array. GspDcAgent.sendToServer starts one of these on a new thread at each timer tick.
 */
package com.misarel.gsp.android.dc;

import android.util.Log;

import com.misarel.gsp.android.GspEnvironment;
import com.misarel.gsp.android.base.log.Logger;
import com.misarel.gsp.android.utils.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class DataSender implements Runnable {

	protected DataQueue m_queue;
	private Logger logger = Logger.getLogger(DataSender.class.getName());
	
	DataSender(DataQueue dataQueue){
		m_queue = dataQueue;
	}
	
	@Override
	public void run() {
		logger.d("Threads ====>"+ Thread.activeCount());
		String userId = GspEnvironment.getInstance().getGspMetaHive().getGameUserId();
		// Falls back to the fixed id when the meta hive has no game user id.
		String user_id = (userId == null) ? "12345" : userId;
		List<String> list = new ArrayList<String>();
		synchronized (m_queue) {
			while(m_queue.hasNext()){
				logger.d("DataSender->length:"+m_queue.length());
				// hasNext was just true and this thread holds the lock, so shift returns at once
				// without waiting.
				String tmp = m_queue.shift();
				if(tmp != null)
					list.add(tmp);
			}
		}
		for(String str : list){
			// Each item is posted inside its own try, so a failed post is logged and the loop
			// moves on to the next item; that item is not put back in the queue.
			try {
				Map<String, String> params = new HashMap<String, String>();
				params.put("_uniq_key", Config.getUniqueKey());
				params.put("_user_id", user_id);
				// An item holds comma-joined JSON objects, so wrapping it in brackets turns
				// {"a":"1"},{"b":"2"} into a JSON array of two records.
				str = "["+str+"]";
				params.put("_batch_value", str);
				logger.d(">>>>>>> DataSender->params:"+params.toString());
				Log.d("DataSender", "url="+Config.getURL()+",params="+params.toString());
				respFromPost(Config.getURL(), params);
			} catch (Exception e) {
				logger.e("", e);
				e.printStackTrace();
			}
			
		}
	}

	/**
	 * Posts params URL-encoded to url with the shared client from HttpUtils, and throws
	 * IOException for any status outside 200–299, such as 404 or 500; run catches and logs it.
	 */
	private static void respFromPost(String url,  Map<String, String> params) throws IOException {
        DefaultHttpClient client = HttpUtils.getHttpClient();
        HttpPost post = new HttpPost(url);
        List<NameValuePair> urlParams = new ArrayList<NameValuePair>(params.size());
        for (Map.Entry<String, String> e : params.entrySet()) {
            urlParams.add(new BasicNameValuePair(e.getKey(), e.getValue()));
        }
        post.setEntity(new UrlEncodedFormEntity(urlParams));
        HttpResponse response = client.execute(post);
        final int status = response.getStatusLine().getStatusCode();
        boolean success = status >= 200 && status < 300;
        if (!success) {
            throw new IOException("Response status is " + status + ", not correct");
        }
        Log.d("DataSender", "respFromPost code:"+status);
    }
}
