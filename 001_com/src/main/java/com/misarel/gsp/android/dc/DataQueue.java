/*
 * Synchronized string queue that batches DC records. push appends each record to the last item,
 * comma-separated, until the pair would reach Config.LIMITED_ITEM_LENGTH bytes, and then starts a
 * new item. shift blocks until an item exists and removes the oldest one. GspDcAgent pushes
 * records and saves the queue; DataSender drains it on its own thread.
 */
package com.misarel.gsp.android.dc;

import com.misarel.gsp.android.base.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class DataQueue {
	/**
	 * 队列中item数量的上限
	 */
	protected final static int MAX = 64 * 1024 -1;
	protected List<String> m_queue = new ArrayList<String>();
	private Logger logger = Logger.getLogger(DataQueue.class.getName());
	
	public synchronized void push(String element){
		int length = this.length();
		try {
			// Blocks the pushing thread while the queue holds more than MAX items; the length is
			// read again after each wake-up.
			while(length > MAX){
				wait();
				length = this.length();
			}
			
			// Wakes one thread waiting in push or shift on this queue's monitor.
			notify();
			
		} catch (InterruptedException e) {
			e.printStackTrace();
		}catch(IllegalMonitorStateException e){
			e.printStackTrace();
		}
		
		if(element == null){
			return;
		}
		
		int llength = Config.LIMITED_ITEM_LENGTH;//上限长度
		String temp = "";
		if(element.getBytes().length >= llength){ //单条插入数据超过这 直接丢弃
			return;
		}else {//单条数据未超过限制
			if(length > 0){
				temp = m_queue.get(length - 1);
			}
			// The byte lengths of the last item and the new record are summed; e.g. 150000 + 60000
			// = 210000 is not below 204800, so the record starts a new item instead of being
			// joined.
			if((temp.getBytes().length + element.getBytes().length) < llength){
				//数据可在一个item中
				if("".equals(temp)){//新增，
					m_queue.add(element);
				}else{
					m_queue.set(length-1, temp+","+element);
				}
			}else{
				//数据放在不同item中
				m_queue.add(element);
				logger.d("push length:"+this.length());
			}
		}	
	}
	
	public synchronized String shift(){
		try {
			while(m_queue.size() <= 0){
				wait();
			}
			
			notify();
			
		} catch (InterruptedException e) {
			e.printStackTrace();
		}catch(IllegalMonitorStateException e){
			e.printStackTrace();
		}
		
		return m_queue.remove(0);
	}
	@Override
	public List<String> clone(){
		// Returns the live backing list itself; GspDcAgent.send stores its toString form as the
		// saved copy.
		return m_queue;
	}
	public boolean hasNext(){
		return (m_queue.size()>0);
	}
	
	public int length(){
		return m_queue.size();
	}
}
