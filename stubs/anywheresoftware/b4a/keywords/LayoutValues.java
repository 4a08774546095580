// Stand-in for the B4A runtime: the device's layout values.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	private final double approximateScreenSize;

	public LayoutValues(double approximateScreenSize) {
		this.approximateScreenSize = approximateScreenSize;
	}

	/** The diagonal in inches. */
	public double getApproximateScreenSize() {
		return approximateScreenSize;
	}
}
