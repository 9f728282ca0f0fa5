// Stand-in for Google Play services' Wearable API (a Robolectric shadow, switched on in
// src/test/resources/qwf/ammarptn/com/qwf/robolectric.properties): the clients the app asks for,
// and the legacy Wearable.DataApi and Wearable.MessageApi, talk to StandInWatch instead of a Play
// services process that this machine doesn't have.
package qwf.ammarptn.com.qwf.stubs;

import android.content.Context;
import android.net.Uri;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import java.util.Map;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.MessageApi;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(value = Wearable.class, isInAndroidSdk = false)
public class ShadowWearable {

    @Implementation
    protected static void __staticInitializer__() throws ReflectiveOperationException {
        Shadow.directInitialize(Wearable.class);
        Wearable.class.getDeclaredField("DataApi").set(null, new StandInDataApi());
        Wearable.class.getDeclaredField("MessageApi").set(null, new StandInMessageApi());
    }

    @Implementation
    protected static MessageClient getMessageClient(Context context) {
        return new StandInMessageClient(context);
    }

    @Implementation
    protected static DataClient getDataClient(Context context) {
        return new StandInDataClient(context);
    }

    @Implementation
    protected static CapabilityClient getCapabilityClient(Context context) {
        return new StandInCapabilityClient(context);
    }

    private static <T> Task<T> unsupported() {
        return Tasks.forException(new UnsupportedOperationException("not used by the app"));
    }

    static final class StandInMessageClient extends MessageClient {
        StandInMessageClient(Context context) { super(context, GoogleApi.Settings.DEFAULT_SETTINGS); }

        @Override public Task<Integer> sendMessage(String node, String path, byte[] data) { return StandInWatch.get().sendMessage(node, path, data); }
        @Override public Task<byte[]> sendRequest(String node, String path, byte[] data) { return unsupported(); }
        @Override public Task<Void> addListener(OnMessageReceivedListener l) { return unsupported(); }
        @Override public Task<Void> addListener(OnMessageReceivedListener l, Uri uri, int filter) { return unsupported(); }
        @Override public Task<Boolean> removeListener(OnMessageReceivedListener l) { return unsupported(); }
        @Override public Task<Void> addRpcService(RpcService s, String capability) { return unsupported(); }
        @Override public Task<Void> addRpcService(RpcService s, String capability, String path) { return unsupported(); }
        @Override public Task<Boolean> removeRpcService(RpcService s) { return unsupported(); }
    }

    static final class StandInDataClient extends DataClient {
        StandInDataClient(Context context) { super(context, GoogleApi.Settings.DEFAULT_SETTINGS); }

        @Override public Task<DataItem> putDataItem(PutDataRequest request) { return StandInWatch.get().putDataItem(request); }
        @Override public Task<DataItem> getDataItem(Uri uri) { return StandInWatch.get().getDataItem(uri); }
        @Override public Task<DataItemBuffer> getDataItems() { return unsupported(); }
        @Override public Task<DataItemBuffer> getDataItems(Uri uri) { return unsupported(); }
        @Override public Task<DataItemBuffer> getDataItems(Uri uri, int filter) { return unsupported(); }
        @Override public Task<Integer> deleteDataItems(Uri uri) { return unsupported(); }
        @Override public Task<Integer> deleteDataItems(Uri uri, int filter) { return unsupported(); }
        @Override public Task<GetFdForAssetResponse> getFdForAsset(Asset asset) { return unsupported(); }
        @Override public Task<GetFdForAssetResponse> getFdForAsset(DataItemAsset asset) { return unsupported(); }
        @Override public Task<Void> addListener(OnDataChangedListener l) { return unsupported(); }
        @Override public Task<Void> addListener(OnDataChangedListener l, Uri uri, int filter) { return unsupported(); }
        @Override public Task<Boolean> removeListener(OnDataChangedListener l) { return unsupported(); }
    }

    static final class StandInCapabilityClient extends CapabilityClient {
        StandInCapabilityClient(Context context) { super(context, GoogleApi.Settings.DEFAULT_SETTINGS); }

        /**
         * FILTER_REACHABLE asks StandInWatch for reachable nodes only. Any other filter value is
         * treated as all nodes.
         */
        @Override public Task<CapabilityInfo> getCapability(String name, int filter) { return StandInWatch.get().getCapability(name, filter == FILTER_REACHABLE); }
        @Override public Task<Map<String, CapabilityInfo>> getAllCapabilities(int filter) { return unsupported(); }
        @Override public Task<Void> addLocalCapability(String capability) { return unsupported(); }
        @Override public Task<Void> removeLocalCapability(String capability) { return unsupported(); }
        @Override public Task<Void> addListener(OnCapabilityChangedListener l, String capability) { return unsupported(); }
        @Override public Task<Void> addListener(OnCapabilityChangedListener l, Uri uri, int filter) { return unsupported(); }
        @Override public Task<Boolean> removeListener(OnCapabilityChangedListener l) { return unsupported(); }
        @Override public Task<Boolean> removeListener(OnCapabilityChangedListener l, String capability) { return unsupported(); }
    }

    static final class StandInDataApi implements DataApi {
        @Override
        public PendingResult<DataItemResult> getDataItem(GoogleApiClient client, Uri uri) {
            // StandInWatch always returns completed tasks, so getResult never waits here. The
            // pending result is already resolved and always reports success, with the item from
            // StandInWatch, which may be null.
            DataItem item = StandInWatch.get().getDataItem(uri).getResult();
            return PendingResults.immediatePendingResult(new DataItemResult() {
                @Override public DataItem getDataItem() { return item; }
                @Override public Status getStatus() { return Status.RESULT_SUCCESS; }
            }, client);
        }

        /**
         * Unlike the real legacy API, which hands back a PendingResult, the unused calls throw at
         * once.
         */
        @Override public PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) { throw new UnsupportedOperationException(); }
        @Override public PendingResult<DataItemBuffer> getDataItems(GoogleApiClient client) { throw new UnsupportedOperationException(); }
        @Override public PendingResult<DataItemBuffer> getDataItems(GoogleApiClient client, Uri uri) { throw new UnsupportedOperationException(); }
        @Override public PendingResult<DataItemBuffer> getDataItems(GoogleApiClient client, Uri uri, int filter) { throw new UnsupportedOperationException(); }
        @Override public PendingResult<DeleteDataItemsResult> deleteDataItems(GoogleApiClient client, Uri uri) { throw new UnsupportedOperationException(); }
        @Override public PendingResult<DeleteDataItemsResult> deleteDataItems(GoogleApiClient client, Uri uri, int filter) { throw new UnsupportedOperationException(); }
        @Override public PendingResult<GetFdForAssetResult> getFdForAsset(GoogleApiClient client, Asset asset) { throw new UnsupportedOperationException(); }
        @Override public PendingResult<GetFdForAssetResult> getFdForAsset(GoogleApiClient client, DataItemAsset asset) { throw new UnsupportedOperationException(); }
        @Override public PendingResult<Status> addListener(GoogleApiClient client, DataListener listener) { throw new UnsupportedOperationException(); }
        @Override public PendingResult<Status> addListener(GoogleApiClient client, DataListener listener, Uri uri, int filter) { throw new UnsupportedOperationException(); }
        @Override public PendingResult<Status> removeListener(GoogleApiClient client, DataListener listener) { throw new UnsupportedOperationException(); }
    }

    static final class StandInMessageApi implements MessageApi {
        @Override
        public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String node, String path, byte[] data) {
            Task<Integer> sent = StandInWatch.get().sendMessage(node, path, data);
            return PendingResults.immediatePendingResult(new SendMessageResult() {
                @Override public int getRequestId() { return sent.isSuccessful() ? sent.getResult() : UNKNOWN_REQUEST_ID; }
                // A failed send gives status code 4000 and UNKNOWN_REQUEST_ID, taken from the
                // completed task, instead of a failure reported by Play services.
                @Override public Status getStatus() { return sent.isSuccessful() ? Status.RESULT_SUCCESS : new Status(4000); }
            }, client);
        }

        @Override public PendingResult<Status> addListener(GoogleApiClient client, MessageListener listener) { throw new UnsupportedOperationException(); }
        @Override public PendingResult<Status> addListener(GoogleApiClient client, MessageListener listener, Uri uri, int filter) { throw new UnsupportedOperationException(); }
        @Override public PendingResult<Status> removeListener(GoogleApiClient client, MessageListener listener) { throw new UnsupportedOperationException(); }
    }
}
