package com.a.d.queue;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class MessageQueue
{
	private ConcurrentLinkedQueue items;
	private int count;
	private int capacity;
	private boolean closed;
	private boolean waiting;
	private Object lock;	
	
	public MessageQueue()
	{
		// A capacity of 0 means offer applies no limit.
		this.capacity = 0;  //Unlimited
		this.items = new ConcurrentLinkedQueue();
		this.count = 0;
		this.closed = false;
		this.waiting = false;
		this.lock = this;
	}
	
	// The argument is ignored; this queue holds at most 1024 items
	public MessageQueue(byte capacity)
	{
		this.capacity = 1024;
		this.items = new ConcurrentLinkedQueue();
		this.count = 0;
		this.closed = false;
		this.waiting = false;
		this.lock = this;
	}
	
	/**
	 * Polls the next item, resetting the queue if polling fails
	 * @return the polled item, or null if there is none
	 */
	private Object pollItem()
	{
		Object item = null;
		synchronized (this.items)
		{
			try
			{
				item = this.items.poll();
			}
			catch (Exception ex)
			{
				// When polling fails, pending items are discarded and count restarts at 0. Count
				// is not decremented here; take does that, under the same lock as offer.
				System.out.println("Poll the linked queue has error. Reset queue");
				this.items = new ConcurrentLinkedQueue();
				this.count = 0;
			}
		}
		
		return item;		
	}
	
	public final Object take(int timeoutSecods)
	{
		// With timeoutSecods of 0 or less, this is a single non-blocking poll.
		Object item = this.pollItem();
		if (item == null)
		{  //Maybe wait for enqueue
			for (int i = 0 ; i < timeoutSecods; i++)
			{
				// Closing is only noticed at the start of each one-second round. The notifyAll in
				// close ends the current wait early.
				if (this.closed) return null;
				// Wait up to one second for an item to be offered
				synchronized (this.lock)
				{
					try
					{
						if (!this.waiting)
						{
							this.lock.wait(1000);
						}	
						else
						{
							Thread.sleep(1000);
						}
					}
					catch (InterruptedException ex)
					{}
				}
				item = this.pollItem();
				if (item != null)
				{
					synchronized (this.items) { this.count --; }
					return item;
				}
			}
		}			
		if (item != null)
		{
			synchronized (this.items) { this.count --; }
		}
		return item;		
	}
	
	
	public final void close()
	{
		synchronized (this.lock)
		{
			this.closed = true;
			this.lock.notifyAll();
		}
	}
	/**
	 * Adds an object to the end of the queue
	 * @param item object 
	 */
	public final void offer(Object item){
		// The cap is checked outside the lock. A full queue drops the item with only a printed
		// message.
		if ((this.capacity > 0) && (this.count >= this.capacity)){
			System.out.println("Queue is full. Element not added.");
			return;
		}
		synchronized (this.items){
			this.items.add(item);
			this.count ++;
		}
		synchronized (this.lock){
			// notify wakes one waiting take, which then polls.
			this.lock.notify();
		}
	}
}
