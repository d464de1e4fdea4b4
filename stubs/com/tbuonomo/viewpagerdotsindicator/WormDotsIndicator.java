// Stands for com.tbuonomo:dotsindicator's WormDotsIndicator (not served): one dot per page of the
// ViewPager2 it is given, the current page's dot filled.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class WormDotsIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 pager;

    public WormDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager2(ViewPager2 viewPager2) {
        pager = viewPager2;
        // Redraws only on page selection, so no worm slides between dots during a swipe as in the
        // library.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    requestLayout();
                    invalidate();
                }
            });
        }
        requestLayout();
        invalidate();
    }

    private int count() {
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(Math.max(count(), 1) * size, widthMeasureSpec),
                resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getHeight();
        float radius = step / 4;
        for (int i = 0; i < count(); i++) {
            boolean current = i == pager.getCurrentItem();
            paint.setStyle(current ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 3);
            // Colours and sizes are fixed here; the library reads dotsColor, dotsSize and similar
            // XML attributes.
            paint.setColor(current ? Color.rgb(0x0D, 0x1B, 0x3E) : Color.GRAY);
            canvas.drawCircle(step * i + step / 2, step / 2, radius, paint);
        }
    }
}
