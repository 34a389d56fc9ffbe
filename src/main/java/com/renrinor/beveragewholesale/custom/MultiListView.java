/*
 * A ListView whose constructors forward to ListView and keep the context, and whose measuring lets
 * it grow to the full height of its rows.
 */
package com.renrinor.beveragewholesale.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MultiListView extends ListView {

	private Context mContext;

	public MultiListView(Context context) {
		super(context);
		this.mContext = context;
	}

	public MultiListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}

	public MultiListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
	}

	/**
	 * Measures with an unbounded height so every item is shown, for use inside scrolling containers.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The shift keeps the size inside the 30 bits a MeasureSpec gives to size, since its top
		// two bits hold the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
