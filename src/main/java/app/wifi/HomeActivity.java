package app.wifi;

/** The app's home page; the in-app mobile-data popups show only while it is on top. */
public interface HomeActivity {
}
