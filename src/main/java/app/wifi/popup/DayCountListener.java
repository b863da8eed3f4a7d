package app.wifi.popup;

public interface DayCountListener {
    void onDayCountUsed(String dataKeyDayCount);
}
