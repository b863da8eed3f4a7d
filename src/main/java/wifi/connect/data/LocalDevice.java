package wifi.connect.data;

/**
 * A device seen on the local network: its hardware address as id, its shown name and IP address.
 */
public final class LocalDevice {
    public String deviceId;
    public String name;
    public String address;
}
