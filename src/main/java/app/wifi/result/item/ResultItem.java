package app.wifi.result.item;

/**
 * One row of the Wi-Fi result page; a plain ResultItem is the result row itself.
 */
public class ResultItem {
}
