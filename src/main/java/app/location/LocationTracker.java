package app.location;

/**
 * Contract for capturing the last location and toggling a coarse-accuracy flag.
 */
public interface LocationTracker {

    void captureLastLocation();

    boolean getLocationCoarse();

    void setLocationCoarse(boolean locationCoarse);
}
