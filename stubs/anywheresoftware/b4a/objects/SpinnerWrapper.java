// Stand-in for the B4A runtime: a spinner of strings.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	@Override
	protected Spinner create(Context context) {
		Spinner s = new Spinner(context);
		s.setAdapter(new ArrayAdapter<Object>(context, android.R.layout.simple_spinner_item));
		return s;
	}

	@SuppressWarnings("unchecked")
	private ArrayAdapter<Object> items() {
		return (ArrayAdapter<Object>) getObject().getAdapter();
	}

	public void Add(String item) {
		items().add(item);
	}

	public void AddAll(List list) {
		items().addAll(list.getObject());
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}

	public void setSelectedIndex(int index) {
		getObject().setSelection(index);
	}
}
