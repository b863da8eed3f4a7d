package wifi.connect.data.room;

/**
 * Where the LAN page keeps its device marks.
 */
public final class LocalAreaRepository {
    public final WifiDao dao;

    public LocalAreaRepository(WifiDao dao) {
        this.dao = dao;
    }
}
