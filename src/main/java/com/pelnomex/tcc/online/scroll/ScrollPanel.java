/*
 * Vertical scroll container whose touch handler moves it directly during a drag and records
 * releasePos on lift. The ScrollLoop thread started in the constructor turns that value into a
 * fling or a page move and clamps h_() between bottomLimit and topLimit. The add methods stack
 * items, call g(...) and lower bottomLimit. removeItem queues an item for the ItemUpdater thread
 * and moves the rest. With paging on, a TouchGuard proxy sets dragging.
 */
package com.pelnomex.tcc.online.scroll;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Vector;

import org.anddev.andengine.d.a.i;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.d.d.e;
import org.anddev.andengine.f.a.a_2;

public class ScrollPanel extends org.anddev.andengine.d.f.d implements e {
	float lastPos = 0.0F;
	/**
	 * Touch value at lift. 0 means nothing is pending, and ScrollLoop checks for exactly that
	 * value, so a cleared release and a dropped tap look the same to it.
	 */
	float releasePos = 0.0F;
	float touchPos;
	float touchStart;
	float pendingOffset;
	protected float topLimit;
	protected float bottomLimit;
	protected float totalHeight = 0.0F;
	int pageIndex = 0;
	/**
	 * Nonzero turns on page snapping and the TouchGuard proxy; 0 gives free scrolling.
	 */
	int pagingEnabled;
	protected float spacing;
	private float initialHeight;
	private float gap;
	private ArrayList items = new ArrayList();
	Vector removedItems = new Vector();
	private int dragCount = 0;
	boolean sliding = false;
	private Thread inertiaThread = new Thread(new ItemUpdater(this));
	private boolean scrolling = false;
	public boolean dragging;

	private org.anddev.andengine.d.f.d touchProxy;
	org.anddev.andengine.c.b.a.a modifier;
	Thread loopThread = new Thread(new ScrollLoop(this));

	public ScrollPanel(float x, float y, org.anddev.andengine.g.c.d.b pointBufferObject, float spacing, int pagingEnabled) {
		super(x, y, pointBufferObject);
		if (pagingEnabled != 0) {
			touchProxy = new TouchGuard(this, x, y, pointBufferObject);
			touchProxy.a(false);
		}
		this.pagingEnabled = pagingEnabled;
		topLimit = h_();
		this.spacing = spacing;
		initialHeight = pointBufferObject.c();
		// Example: h_() 0, c() 1200 and spacing 400 give bottomLimit -800.
		bottomLimit = (h_() - pointBufferObject.c()) + spacing;
		modifier = new org.anddev.andengine.c.b.a.a(this);
		
		a(modifier);
		// modifier must exist before loopThread starts, since ScrollLoop calls it.
		loopThread.start();
		inertiaThread.start();
		
	}

	/**
	 * Works in a single pass over items. The matching item is given a(false), queued in
	 * removedItems and removed, and i-- keeps the shifted next item from being skipped. Items
	 * before the match are passed their own H(). Each item after it gets a one-second move to its
	 * predecessor's H() plus the removed item's j_(), or to pendingOffset if it is now first.
	 */
	public final synchronized void removeItem(org.anddev.andengine.d.e.a item) {
		for (int i = 0; i < items.size(); i++) {
			if (((org.anddev.andengine.d.e.a) items.get(i)).equals(item)) {
				((org.anddev.andengine.d.e.a)items.get(i)).a(false);
				removedItems.add((org.anddev.andengine.d.e.a)items.get(i));
				items.remove(i);
				totalHeight -= item.j_() + gap;
				// While totalHeight exceeds spacing, bottomLimit rises by the item's j_().
				// Otherwise bottomLimit equals topLimit and no scroll range remains.
				if (totalHeight > spacing) {
					g(j_() - item.j_());
					bottomLimit += item.j_();
				} else {
					bottomLimit = topLimit;
					g(spacing);
				}
				sliding = true;
				i--;
				continue;
			}
			if (!sliding) {
				(((org.anddev.andengine.d.e.a) items.get(i)))
						.a(((org.anddev.andengine.d.e.a) items.get(i)).H());
				continue;
			}
			if (sliding) {
				if (i == 0) {
					(((org.anddev.andengine.d.e.a) items.get(i))).E();
					(((org.anddev.andengine.d.e.a) items.get(i)))
							.a(new i(
									1.0F,
									((org.anddev.andengine.d.e.a) items
											.get(i)).r(),
									((org.anddev.andengine.d.e.a) items
											.get(i)).r(),
									((org.anddev.andengine.d.e.a) items
											.get(i)).h_(), pendingOffset));
					(((org.anddev.andengine.d.e.a) items.get(i)))
							.a(Float.valueOf(pendingOffset));
					continue;
				}
				(((org.anddev.andengine.d.e.a) items.get(i))).E();
				(((org.anddev.andengine.d.e.a) items.get(i)))
						.a(new i(
								1.0F,
								((org.anddev.andengine.d.e.a) items.get(i))
										.r(), ((org.anddev.andengine.d.e.a) items
										.get(i)).r(),
								((org.anddev.andengine.d.e.a) items.get(i))
										.h_(), Float
										.valueOf(
												String.valueOf(((org.anddev.andengine.d.e.a) items
														.get(i - 1)).H()))
										.floatValue()
										+ item.j_()));
				(((org.anddev.andengine.d.e.a) items.get(i)))
						.a(Float.valueOf(Float.valueOf(
								String.valueOf(((org.anddev.andengine.d.e.a) items
										.get(i - 1)).H())).floatValue()
								+ item.j_()));
			}
		}

		sliding = false;
	}

	public final void addItem(org.anddev.andengine.d.e.c item) {
		a((c_2) item);
		items.add(item);
		// Example: spacing 400, item h_() 350 and j_() 100 give 450 > 400, so g gets j_() + (450 -
		// j_()) + 60 = 510.
		if (spacing < item.h_() + item.j_()) {
			g(j_()
					+ (((item.h_() + item.j_()) - j_()) + 10F + 50F));
			bottomLimit = (topLimit - j_()) + spacing;
		} else {
			bottomLimit = topLimit;
		}
	}

	/**
	 * totalHeight keeps the last item's h_() + j_() rather than a running sum, so each item is
	 * placed 10 past where the previous one ended.
	 */
	public final void addItemWithGap(org.anddev.andengine.d.e.c item, float pendingOffset) {
		gap = 10F;
		this.pendingOffset = pendingOffset;
		a((c_2) item);
		item.a(true);
		items.add(item);
		if (items.size() == 1) {
			item.a(((m_() - item.m_()) / 2.0F) - 5F,
					totalHeight + this.pendingOffset);
		} else {
			item.a(((m_() - item.m_()) / 2.0F) - 5F,
					totalHeight + gap);
		}
		totalHeight = item.h_() + item.j_();
		if (j_() < item.h_() + item.j_()) {
			bottomLimit -= ((item.h_() + item.j_()) - j_()) + gap;
			g(item.h_() + item.j_() + gap);
		}
		// Paging rounds j_() up to a multiple of spacing: 900 with spacing 400 gives g(1200), and
		// an exact multiple is left alone.
		if (pagingEnabled != 0 && j_() % spacing != 0.0F) {
			g(((int)(j_() / spacing) + 1) * spacing);
			bottomLimit = topLimit - Math.abs(j_() - spacing);
		}

		item.a(Float.valueOf(item.h_() + 10F));
	}

	public final void onTouchDown(a_2 touchEvent) {
		if (m()) {
			scrolling = true;
			touchStart = touchEvent.c();
			touchPos = touchEvent.c();
			modifier.a();
		}
	}

	@Override
	public boolean a(a_2 touchEvent, float pX, float pY) {
		if (!m())
			return false;
		if (touchEvent.e() == MotionEvent.ACTION_DOWN) {
			scrolling = true;
			touchStart = touchEvent.c();
			touchPos = touchEvent.c();
			modifier.a();
		}
		// Paging mode drags only after TouchGuard has set dragging on ACTION_DOWN; ACTION_UP
		// clears it again.
		if (dragging || pagingEnabled == 0) {
			if (touchEvent.e() == MotionEvent.ACTION_MOVE) {
				float deltaY = touchEvent.c() - touchPos;
				a(r(), deltaY + h_());
				if (h_() > topLimit) {
					a(r(), topLimit);
				}
				if (h_() < bottomLimit) {
					a(r(), bottomLimit);
				}
				touchPos = touchEvent.c();
				// lastPos catches up only on every fifth changed sample, so ScrollLoop's fling
				// distance spans several moves.
				if (touchPos != lastPos) {
					dragCount++;
					if (dragCount == 5) {
						lastPos = touchPos;
						dragCount = 0;
					}
				}
				if (Math.abs(touchPos - touchStart) > 50F) {
					scrolling = false;
				}
			} else if (touchEvent.e() == MotionEvent.ACTION_UP) {
				releasePos = touchEvent.c();
				// A lift within 18 of the start counts as a tap, and zeroing releasePos makes
				// ScrollLoop ignore it.
				if (Math.abs(touchStart - releasePos) < 18F) {
					releasePos = 0.0F;
					touchStart = 0.0F;
				}
				dragging = false;
			}
		}
		return true;
	}

	@Override
	public final void b_() {
		// Resets totalHeight and moves to topLimit; the field bottomLimit keeps its value.
		float bottomLimit = topLimit;
		totalHeight = 0.0F;
		a(r(), bottomLimit);
	}

	public final void setTopLimit(float topLimit) {
		this.topLimit = topLimit;
		bottomLimit = topLimit - (j_() - spacing);
	}

	public final int getItemCount() {
		return items.size();
	}

	public final org.anddev.andengine.d.f.d getTouchProxy() {
		return touchProxy;
	}

	public final float getBottomLimit() {
		return bottomLimit;
	}

	public final float getTopLimit() {
		return topLimit;
	}

	/**
	 * Treats the latest touch value as a release, so ScrollLoop flings or snaps as if the finger
	 * had lifted.
	 */
	public final void endDrag() {
		releasePos = touchPos;
		dragging = false;
	}

	public final void clearScrolling() {
		scrolling = false;
	}

	public final int getPageIndex() {
		return pageIndex;
	}

	public final boolean isScrolling() {
		return scrolling;
	}

}
