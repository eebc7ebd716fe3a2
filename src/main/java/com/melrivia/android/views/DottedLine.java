/*
 * A view that draws a vertical line of round dots down its horizontal center. Color, dot size and
 * spacing come from resources, and the paint is built once when the view is constructed.
 */
package com.melrivia.android.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.util.AttributeSet;
import android.view.View;
import com.melrivia.android.R;

public class DottedLine extends View {

	private Paint paint;

	public DottedLine(Context context) {
		super(context);
		initPaint();
	}

	public DottedLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public DottedLine(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	@TargetApi(21)
	public DottedLine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initPaint();
	}

	/**
	 * Every constructor calls this, so paint is never null when onDraw runs.
	 */
	private void initPaint() {
		final Resources res = getResources();
		paint = new Paint();
		paint.setColor(res.getColor(R.color.dotted_line_color));

		final int dotSize      = res.getDimensionPixelSize(R.dimen.dotted_line_dot_size);
		final int dotDistance  = res.getDimensionPixelSize(R.dimen.dotted_line_dot_distance);
		paint.setStyle(Paint.Style.FILL);
		Path p = new Path();
		// The dimension is used as the circle's radius, so each dot is twice dotSize across.
		p.addCircle(0.0f, 0.0f, dotSize, Path.Direction.CW);

		// Stamps the circle every dotDistance pixels along the drawn line, starting with phase 0.
		paint.setPathEffect(new PathDashPathEffect(p, dotDistance, 0, PathDashPathEffect.Style.ROTATE));

		// Renders this view on a software layer, which keeps hardware acceleration out of its
		// drawing.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Integer division puts the line at the floor of the midpoint, e.g. x = 2 for a width of
		// 5.
		canvas.drawLine(getWidth()/2, 0, getWidth()/2, getHeight(), paint);
	}

}
