/*
 * Animates the children of a layout springing out of a switcher view to their laid-out places and
 * back into it, using ViewPropertyAnimator on each view. Both directions use offsetToSwitcher to
 * get the translation from a child's layout centre to the switcher's centre, and both stagger the
 * children by index. The in path waits for a layout pass through whenLaidOut, because children
 * that were GONE have no position yet. sFallbackOffset, set by initOffset, is the only shared
 * state.
 */
package com.android.custom.widget.animate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * Animations of a "composer" menu: the item buttons of a layout fly out of the switcher button
 * to their laid-out places (and back into it), one after another, while the switcher turns.
 */
public class MyAnimations {
	/** Fallback travel (px) used when the switcher has no position yet; set by initOffset. */
	private static int sFallbackOffset = 100;

	private MyAnimations() {
	}

	public static void initOffset(Context context) {
		// At density 2 this gives (int) 120.5 = 120 px.
		sFallbackOffset = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** Shows every child of itemsLayout, moving it out from the switcher to its own place. */
	public static void startAnimationsIn(final ViewGroup itemsLayout, final View switcher, final int durationMs) {
		switcher.animate().rotation(-45f).setDuration(durationMs).start();
		for (int i = 0; i < itemsLayout.getChildCount(); i++) {
			View child = itemsLayout.getChildAt(i);
			// Cancelling drops a running out-animation together with its end action, which would
			// otherwise hide the child again.
			child.animate().cancel();
			child.setVisibility(View.VISIBLE);
			child.setClickable(true);
			child.setFocusable(true);
			child.setAlpha(0f);
		}
		whenLaidOut(itemsLayout, new Runnable() {
			@Override
			public void run() {
				int count = itemsLayout.getChildCount();
				for (int i = 0; i < count; i++) {
					View child = itemsLayout.getChildAt(i);
					float[] offset = offsetToSwitcher(child, switcher);
					child.setTranslationX(offset[0]);
					child.setTranslationY(offset[1]);
					// Delays span the first third of the duration: with 300 ms and 4 children they
					// are 0, 25, 50 and 75 ms.
					child.animate().translationX(0f).translationY(0f).alpha(1f)
							.setStartDelay((long) i * durationMs / (count * 3))
							.setDuration(durationMs).setInterpolator(new OvershootInterpolator(2f)).start();
				}
			}
		});
	}

	/** Moves every child of itemsLayout back into the switcher, then hides it. */
	public static void startAnimationsOut(ViewGroup itemsLayout, View switcher, int durationMs) {
		switcher.animate().rotation(0f).setDuration(durationMs).start();
		int count = itemsLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = itemsLayout.getChildAt(i);
			child.setClickable(false);
			child.setFocusable(false);
			float[] offset = offsetToSwitcher(child, switcher);
			child.animate().cancel();
			// The same stagger reversed, so the last child leaves first: 75, 50, 25 and 0 ms.
			child.animate().translationX(offset[0]).translationY(offset[1]).alpha(0f)
					.setStartDelay((long) (count - 1 - i) * durationMs / (count * 3))
					.setDuration(durationMs).setInterpolator(new AnticipateInterpolator(2f))
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							child.setVisibility(View.GONE);
							child.setTranslationX(0f);
							child.setTranslationY(0f);
						}
					}).start();
		}
	}

	/** The translation that puts child's laid-out centre on the switcher's laid-out centre. */
	private static float[] offsetToSwitcher(View child, View switcher) {
		// A zero width means no layout yet, so the child starts from a point left of and below its
		// place.
		if (switcher.getWidth() == 0 || child.getWidth() == 0) {
			return new float[] { -sFallbackOffset, sFallbackOffset };
		}
		float[] c = layoutCentre(child);
		float[] s = layoutCentre(switcher);
		// Example: a child centre of (300, 100) and a switcher centre of (50, 400) give (-250,
		// 300).
		return new float[] { s[0] - c[0], s[1] - c[1] };
	}

	/** Centre of view in window coordinates, from its layout box (its own rotation and translation left out). */
	private static float[] layoutCentre(View view) {
		int[] p = new int[2];
		// A root view has no View parent, so p stays at (0, 0).
		if (view.getParent() instanceof View) {
			((View) view.getParent()).getLocationInWindow(p);
		}
		return new float[] { p[0] + view.getLeft() + view.getWidth() / 2f,
				p[1] + view.getTop() + view.getHeight() / 2f };
	}

	/** Runs action now if view is laid out, otherwise just before its next draw. */
	private static void whenLaidOut(final View view, final Runnable action) {
		if (!view.isLayoutRequested() && view.getWidth() > 0) {
			action.run();
			return;
		}
		view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Removing the listener first makes the action run only once, and returning true
				// lets this frame draw.
				view.getViewTreeObserver().removeOnPreDrawListener(this);
				action.run();
				return true;
			}
		});
	}
}
