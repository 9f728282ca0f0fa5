// Stand-in for a paired Wear OS watch and the Wearable data layer of Google Play services, which
// this machine doesn't have (a device). One watch node, reachable, advertising "holo_wear", running
// the watch face with its config item; messages sent to it are put into its item at
// wear://<node><path>. One watch per Application, so each test starts with a new one.
package qwf.ammarptn.com.qwf.stubs;

import android.app.Application;
import android.graphics.Color;
import android.net.Uri;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import org.robolectric.RuntimeEnvironment;

public final class StandInWatch implements Node {
    public static final String NODE_ID = "watch-node";
    public static final String LOCAL_NODE_ID = "phone-node";
    public static final String CONFIG_PATH = "/watch_face_config/qwatchface";
    private static final Map<Application, StandInWatch> WATCHES = new WeakHashMap<>();
    private static final int TARGET_NODE_NOT_CONNECTED = 4000;

    private boolean reachable = true;
    private final Set<String> capabilities = new HashSet<>(Collections.singleton("holo_wear"));
    private final Map<Uri, Item> items = new HashMap<>();
    private final List<DataMap> messages = new ArrayList<>();
    private int messageId;

    /** The watch of the current Application (each test has its own). */
    public static synchronized StandInWatch get() {
        return WATCHES.computeIfAbsent(RuntimeEnvironment.getApplication(), a -> new StandInWatch());
    }

    private StandInWatch() {
        // The watch face's own settings, as it publishes them when it runs.
        DataMap config = new DataMap();
        config.putInt("COLOR", Color.rgb(63, 169, 245));
        config.putInt("TIME_TEXT_SIZE", 25);
        config.putInt("DATE_TEXT_SIZE", 10);
        config.putString("DATE_FORMAT_V2", "dd/MM/yyyy");
        config.putBoolean("NON_MILITARY_TIME", true);
        config.putString("DATE_FORMAT", "DD/MM/YYYY");
        config.putString("SEPARATOR", "/");
        config.putBoolean("BATTERY", true);
        put(uri(NODE_ID, CONFIG_PATH), config);
    }

    public synchronized void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    /** The data map of the item at wear://<node><path>, or null. */
    public synchronized DataMap dataMap(String node, String path) {
        Item item = items.get(uri(node, path));
        return item == null ? null : DataMapItem.fromDataItem(item).getDataMap();
    }

    /** The assets of the item at wear://<node><path> by their keys in the data map. */
    public synchronized Map<String, Asset> assets(String node, String path) {
        return items.get(uri(node, path)).assets;
    }

    /** The data maps of the messages that reached the watch, oldest first. */
    public synchronized List<DataMap> messages() {
        return new ArrayList<>(messages);
    }

    /** The watch face has published no config item (yet). */
    public synchronized void removeConfig() {
        items.remove(uri(NODE_ID, CONFIG_PATH));
    }

    public synchronized void putConfig(DataMap config) {
        DataMap map = dataMap(NODE_ID, CONFIG_PATH);
        map.putAll(config);
        put(uri(NODE_ID, CONFIG_PATH), map);
    }

    synchronized Task<Integer> sendMessage(String node, String path, byte[] data) {
        if (!reachable || !NODE_ID.equals(node)) {
            return Tasks.forException(new ApiException(new Status(TARGET_NODE_NOT_CONNECTED)));
        }
        DataMap message = DataMap.fromByteArray(data);
        messages.add(message);
        DataMap map = dataMap(node, path);
        if (map == null) map = new DataMap();
        map.putAll(message);
        put(uri(node, path), map);
        return Tasks.forResult(++messageId);
    }

    synchronized Task<DataItem> putDataItem(PutDataRequest request) {
        Item item = new Item(uri(LOCAL_NODE_ID, request.getUri().getPath()), request.getData(), request.getAssets());
        items.put(item.uri, item);
        return Tasks.forResult(item);
    }

    synchronized Task<DataItem> getDataItem(Uri uri) {
        return Tasks.forResult(items.get(uri));
    }

    synchronized Task<CapabilityInfo> getCapability(String name, boolean reachableOnly) {
        Set<Node> nodes = new HashSet<>();
        if (capabilities.contains(name) && (reachable || !reachableOnly)) nodes.add(this);
        return Tasks.forResult(new CapabilityInfo() {
            @Override public String getName() { return name; }
            @Override public Set<Node> getNodes() { return nodes; }
        });
    }

    private void put(Uri uri, DataMap map) {
        PutDataMapRequest request = PutDataMapRequest.create(uri.getPath());
        request.getDataMap().putAll(map);
        PutDataRequest data = request.asPutDataRequest();
        items.put(uri, new Item(uri, data.getData(), data.getAssets()));
    }

    private static Uri uri(String node, String path) {
        return new Uri.Builder().scheme("wear").authority(node).path(path).build();
    }

    @Override public String getId() { return NODE_ID; }
    @Override public String getDisplayName() { return "Stand-in watch"; }
    @Override public boolean isNearby() { return true; }

    /** A data item as the data layer keeps it: its bytes and its assets. */
    static final class Item implements DataItem {
        final Uri uri;
        byte[] data;
        final Map<String, Asset> assets;

        Item(Uri uri, byte[] data, Map<String, Asset> assets) {
            this.uri = uri;
            this.data = data;
            this.assets = new HashMap<>(assets);
        }

        @Override public Uri getUri() { return uri; }
        @Override public byte[] getData() { return data; }
        @Override public DataItem setData(byte[] data) { this.data = data; return this; }
        @Override public DataItem freeze() { return this; }
        @Override public boolean isDataValid() { return true; }

        @Override
        public Map<String, DataItemAsset> getAssets() {
            Map<String, DataItemAsset> refs = new HashMap<>();
            for (String key : assets.keySet()) {
                refs.put(key, new DataItemAsset() {
                    @Override public String getId() { return key; }
                    @Override public String getDataItemKey() { return key; }
                    @Override public DataItemAsset freeze() { return this; }
                    @Override public boolean isDataValid() { return true; }
                });
            }
            return refs;
        }
    }
}
