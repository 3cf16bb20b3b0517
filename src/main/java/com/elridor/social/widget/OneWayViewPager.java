/*
 * Restricts a ViewPager so that page swipes are passed on only in an allowed horizontal direction,
 * set through setAllowedSwipeDirection and LEFT by default. Both touch handling and interception
 * ask isSwipeAllowed. It records the x position on the down event and compares later move events
 * with it. A refused event is dropped by returning false.
 */
package com.elridor.social.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class OneWayViewPager extends ViewPager {
    private float initialXValue;
    private SwipeDirection direction = SwipeDirection.LEFT;

    public OneWayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.isSwipeAllowed(event)) {
            return super.onTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.isSwipeAllowed(event)) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    private boolean isSwipeAllowed(MotionEvent event) {
        if (this.direction == SwipeDirection.ALL) return true;

        if (direction == SwipeDirection.NONE)//disable any swipe
        {
            return false;
        }

        // The down event always passes through and stores the start x that later moves are
        // measured against.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialXValue = event.getX();
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                // Example: a down at x=300 and a move to x=250 give diffX -50, which is allowed
                // under LEFT and refused under RIGHT. A diffX of exactly 0 is refused under both.
                float diffX = event.getX() - initialXValue;
                if (diffX > 0 && direction == SwipeDirection.RIGHT) {
                    // swipe from left to right detected
                    return true;
                } else if (diffX < 0 && direction == SwipeDirection.LEFT) {
                    // swipe from right to left detected
                    return true;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                return true;
            }


            return false;
        }

        // Events other than down and move, such as up or cancel, always pass, so the pager still
        // receives the end of a gesture.
        return true;
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }

}
