// Stand-in for the B4A runtime: the base of the view wrappers, with click and long click events.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Makes the view this wrapper stands for. */
	@SuppressWarnings("unchecked")
	protected T create(Context context) {
		return (T) new View(context);
	}

	/** Hooks further events of the view to subs named eventName_...; eventName comes lower-cased. */
	protected void events(BA ba, String eventName) {
	}

	/** Makes a new view; its events go to the subs eventName_click and eventName_longclick. */
	public void Initialize(final BA ba, String eventName) {
		final T v = create(ba.context);
		setObject(v);
		final String e = eventName.toLowerCase(BA.cul);
		if (ba.subExists(e + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View x) {
					ba.raiseEvent(v, e + "_click");
				}
			});
		if (ba.subExists(e + "_longclick"))
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View x) {
					ba.raiseEvent(v, e + "_longclick");
					return true;
				}
			});
		events(ba, e);
	}

	private BALayout.LayoutParams place() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	private ViewGroup.LayoutParams size() {
		return getObject().getLayoutParams();
	}

	public int getLeft() {
		return place().left;
	}

	public void setLeft(int left) {
		place().left = left;
		getObject().setLayoutParams(place());
	}

	public int getTop() {
		return place().top;
	}

	public int getWidth() {
		return size() == null ? getObject().getWidth() : size().width;
	}

	public int getHeight() {
		return size() == null ? getObject().getHeight() : size().height;
	}

	public void setHeight(int height) {
		size().height = height;
		getObject().setLayoutParams(size());
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Drawable getBackground() {
		return getObject().getBackground();
	}

	public void setBackground(Drawable background) {
		getObject().setBackground(background);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		setBackground(new android.graphics.drawable.BitmapDrawable(getObject().getResources(), bitmap));
	}
}
