/*
 * ContextHolder is one class whose behaviour is picked by the final integer kind and the untyped
 * value field. Each interface method casts value to the type it needs, so calling a method on a
 * holder built for another kind fails with a ClassCastException. The single-int constructor fills
 * value by kind: 13 leaves it null (the getInstance singleton), 14 uses an empty HashMap, 19 a
 * test ad config, and any other kind a main-thread Handler. Banner ads need createBannerAd before
 * attachAdView, because attachAdView only adds a view that has no parent. The other methods
 * delegate to content infos, service clients, loaders, swipe behaviours and a coordinator layout.
 */
package app.adapter;

import app.viewcompat.ContentInfoSource;
import app.viewcompat.FitsSystemWindowsCompat;
import app.viewcompat.InsetsHolder;
import app.viewcompat.InsetsListener;
import app.viewcompat.LayoutDirectionCompat;
import app.viewcompat.WindowInsetsCompat;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Log;
import android.view.ContentInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputContentInfo;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.listeners.DialogClickListener;
import app.ui.ClickDispatcher;

import clockwidget.digitalclock.clocklockscreen.R;
import clockwidget.digitalclock.clocklockscreen.activities.AnalogActivity;
import clockwidget.digitalclock.clocklockscreen.activities.DigitalActivity;
import clockwidget.digitalclock.clocklockscreen.activities.DigitalPreviewActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.CallbackRegistrar;
import com.google.android.gms.internal.ads.RegisteredCallback;
import com.google.android.gms.internal.ads.CallbackRegistry;
import com.google.android.gms.internal.ads.OnAdEventListener;
import com.google.android.gms.internal.ads.AdEvent;
import com.google.android.material.behavior.SwipeDismissBehavior;

import app.adbridge.AdBridge;
import app.adevents.AdEventHandler;
import app.adevents.AdListenerAdapter;
import app.api.ConnectionHandler;
import app.api.RemoteCall;
import app.appset.AppSetBinder;
import app.appset.AppSetCallbackStub;
import app.appset.AppSetClient;
import app.attributes.ItemAttributes;
import app.banner.BannerSource;
import app.client.BaseClient;
import app.client.ConnectionCallbacks;
import app.client.ConnectionFailedListener;
import app.client.ConnectionFailureHandler;
import app.client.ServiceClient;
import app.common.ConnectionOutcome;
import app.coordinator.ChildLayoutParams;
import app.dismiss.DismissCommand;
import app.dynamic.AdViewInterface;
import app.fragments.FragmentCallback;
import app.fragments.HostFragment;
import app.handler.HandlerApi28;
import app.inputcontent.InputContentSource;
import app.items.SizedItem;
import app.loaders.AssetFetcherFactory;
import app.loaders.AssetLoader;
import app.loaders.ByteConverter;
import app.loaders.Loader;
import app.loaders.LoaderFactory;
import app.loaders.LoaderSource;
import app.loaders.LocalUriLoader;
import app.loaders.UriFetcherFactory;
import app.providers.ProvidedItem;
import app.providers.Provider;
import app.providers.ProviderConfig;
import app.tasks.TaskSource;
import app.util.ObjectUtils;
import app.ads.AdLoadCallback;
import app.ads.AdSizes;
import app.ads.BannerAdView;

import app.widget.IndexCallback;
import app.widget.IndexListener;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import app.adconfig.TestAdConfig;

public class ContextHolder implements IndexListener, IndexCallback, InsetsListener, ItemAttributes, ContentInfoSource,  InputContentSource, LoaderFactory, AssetFetcherFactory, ByteConverter, UriFetcherFactory, FragmentCallback, CallbackRegistrar, OnAdEventListener, DismissCommand, RemoteCall, ConnectionFailedListener, ConnectionCallbacks, BannerSource, Provider {
    /**
     * Set only by getInstance, which fills it with a kind 13 holder whose value stays null.
     */
    public static ContextHolder instance;
    /**
     * Chooses the branch taken in the single-int constructor, onClockSelected, createLoader and
     * toString; being final, a holder never changes role.
     */
    public final int kind;
    /**
     * Its runtime type must match what the called method casts to, for example an AnalogActivity
     * for kind 11 or a ContentInfo for kind 6.
     */
    public Object value;

    public ContextHolder(int kind) {
        this.kind = kind;

        switch (kind) {

            // Kind 13 keeps value null, so no Handler is built for the singleton.
            case 13:
                return;
            case 14:
                this.value = new HashMap();
                return;

            case 19:
                // Kind 19 adds one test device id here; applyTestConfig may later remove that same
                // id.
                this.value = new TestAdConfig();
                ((TestAdConfig) this.value).testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;

            default:
                // Any other kind gets a Handler on the main looper whose messages are
                // asynchronous, so they are not held back by synchronization barriers.
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = HandlerApi28.createAsync(mainLooper);
                } else {
                    // Older releases only expose the async handler through the hidden constructor
                    try {
                        // The Boolean.TRUE argument is the async flag of the three-argument
                        // constructor looked up by reflection.
                        handler = (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{mainLooper, null, Boolean.TRUE});
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the constructor can't be found or reached, a plain synchronous
                        // main-looper Handler is used instead, so construction still succeeds.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // When the constructor itself threw, its cause is rethrown unwrapped:
                        // runtime exceptions and errors as they are, checked causes wrapped in
                        // RuntimeException.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        } else if (cause instanceof Error) {
                            throw ((Error) cause);
                        } else {
                            throw new RuntimeException(cause);
                        }
                    }
                }
                this.value = handler;
        }
    }

    /**
     * Stores any object as is; the caller must pair kind and object to fit the methods it will
     * call, such as kind 15 with an AssetManager for createLoader.
     */
    public ContextHolder(int kind, Object obj) {
        this.kind = kind;
        this.value = obj;
    }

    public ContextHolder(Object obj) {
        this.kind = 7;
        // The cast makes a non-InputContentInfo argument fail here rather than on a later getter
        // call.
        this.value = (InputContentInfo) obj;
    }

    public ContextHolder(ContentInfo contentInfo) {
        this.kind = 6;
        if (contentInfo != null) {
            this.value = contentInfo;
        } else {
            // Throwing null raises a NullPointerException, so a kind 6 holder always wraps a real
            // ContentInfo.
            throw null;
        }
    }

    /**
     * Lazily creates a kind 13 holder with a null value. Kind 13 returns before any reflection
     * runs, so nothing is expected to reach the catch.
     */
    public static ContextHolder getInstance() {
        try {
            if (instance == null) {
                instance = new ContextHolder(13);
            }
            return instance;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public void applyTestConfig(Bundle bundle) {
        // Needs a kind 19 holder. The bundle is stored as network extras under the AdMobAdapter
        // class name, and the test id is removed only if the bundle sets _emulatorLiveAds to true.
        TestAdConfig config = (TestAdConfig) this.value;
        if (config != null) {
            config.networkExtras.putBundle(AdMobAdapter.class.getName(), bundle);

            // The class comparison is always true, so only the bundle flag decides.
            if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                ((TestAdConfig) this.value).testDeviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB");
            }

        } else {
            // A holder with a null value ends in a NullPointerException.
            throw null;
        }
    }

    public void attachAdView(LinearLayout layout) {

        // Adds the banner only when it exists and has no parent. A second call is harmless, and a
        // view that createBannerAd has detached can be added to a new layout.
        if ((BannerAdView) this.value != null && ((BannerAdView) this.value).getParent() == null) {
            layout.addView((BannerAdView) this.value);
        }
    }

    public void createBannerAd(Context context) {
        try {
            // On later calls the existing banner is only detached from its current parent, so
            // attachAdView can add it elsewhere. Value must be null or a BannerAdView.
            if ((BannerAdView) this.value != null) {
                if (((BannerAdView) this.value).getParent() != null) {
                    ((ViewGroup) ((BannerAdView) this.value).getParent()).removeView((BannerAdView) this.value);
                }
            } else {
                // The first call builds the banner with the standard banner size and an ad unit id
                // read from a string resource.
                this.value = new BannerAdView(context);
                ((BannerAdView) this.value).setAdSize(AdSizes.BANNER);
                ((BannerAdView) this.value).setAdUnitId(context.getString(2131820588));

                // Each new banner gets its own kind 19 test config, wrapped in the load callback
                // that the listener adapter also receives.
                ContextHolder contextHolder = new ContextHolder(19);
                AdLoadCallback loadCallback = new AdLoadCallback(contextHolder);
                ((BannerAdView) this.value).setLoadCallback(loadCallback);
                ((BannerAdView) this.value).setAdListener(new AdListenerAdapter(this, 0, loadCallback));
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public void onClockSelected(int position) {

        // Positions 0 to 2 always open directly. A higher position opens only if its unlock flag
        // is stored, for example the key "analogclock_5" for position 5; otherwise an unlock
        // dialog is shown.
        switch (kind) {
            case 11:

                if (position > 2 && !((AnalogActivity) this.value).prefs.sharedPreferences.getBoolean("analogclock_" + position, false)) {
                    AnalogActivity activity = (AnalogActivity) this.value;
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_unlock, null);
                    AlertDialog dialog = new AlertDialog.Builder(activity).create();
                    // The transparent background and MATCH_PARENT size let the dialog's own layout
                    // fill the window.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(dialog.getWindow().getAttributes());
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialog.setView(dialogView);
                    dialog.getWindow().setAttributes(params);
                    dialog.setView(dialogView);
                    // The unlock listener gets the position and variant 0 here, 2 in the digital
                    // branch; the cancel dispatcher uses 2 here and 4 there.
                    dialogView.findViewById(R.id.tv_dialog_unlock).setOnClickListener(new DialogClickListener(activity, dialog, position, 0));
                    dialogView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new ClickDispatcher(activity, 2, dialog));
                    dialog.show();
                } else {
                    // Opens the preview with the face and three hand images of the dial item at
                    // that position.
                    AnalogActivity.openPreview((AnalogActivity) this.value, ((AnalogActivity) this.value).dialItems.get(position).face, ((AnalogActivity) this.value).dialItems.get(position).hourHand, ((AnalogActivity) this.value).dialItems.get(position).minuteHand, ((AnalogActivity) this.value).dialItems.get(position).secondHand);
                }
                return;
            default:
                // Any kind other than 11 treats value as a DigitalActivity and uses the same gate
                // with the key prefix "Digitalclock_", capital D.
                if (position > 2 && !((DigitalActivity) this.value).preferenceStore.sharedPreferences.getBoolean("Digitalclock_" + position, false)) {
                    DigitalActivity activity = (DigitalActivity) this.value;

                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_unlock, null);
                    AlertDialog dialog = new AlertDialog.Builder(activity).create();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(dialog.getWindow().getAttributes());
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialog.setView(dialogView);
                    dialog.getWindow().setAttributes(params);
                    dialog.setView(dialogView);
                    dialogView.findViewById(R.id.tv_dialog_unlock).setOnClickListener(new DialogClickListener(activity, dialog, position, 2));
                    dialogView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new ClickDispatcher(activity, 4, dialog));
                    dialog.show();
                } else {
                    Intent intent = new Intent((DigitalActivity) this.value, DigitalPreviewActivity.class);
                    // The chosen layout travels as a Serializable extra under "digital", so the
                    // list element must be Serializable or the cast throws.
                    intent.putExtra("digital", (Serializable) ((DigitalActivity) this.value).layoutList.get(position));
                    ((DigitalActivity) this.value).startActivity(intent);
                }
        }
    }

    @Override
    public Object createStream(byte[] bytes) {

        // The stream reads straight from the given array, so later writes to bytes show through.
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public Class getStreamType() {
        return InputStream.class;
    }

    /**
     * Both index callbacks ignore their argument and do nothing.
     */
    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void onIndexReset(int index) {
    }

    @Override
    public void onResult(ConnectionOutcome outcome) {

        // Error code 0 means success: the client asks for its service with a null first argument
        // and its own scopes.
        if (outcome.errorCode == 0) {
            ServiceClient client = (ServiceClient) this.value;
            client.requestService(null, client.getScopes());

        } else {

            // Any other code goes to the client's failure handler; with no handler set, the
            // outcome is dropped.
            ConnectionFailureHandler failureHandler = ((ServiceClient) this.value).failedListener;


            if (failureHandler != null) {
                failureHandler.onFailure(outcome);
            }
        }
    }

    @Override
    public boolean performDismiss(View view) {
        // Value must be a SwipeDismissBehavior; if it refuses the view, false is returned and the
        // view is left untouched.
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.value;
        if (behavior.canSwipeDismissView(view)) {
            boolean rtl = LayoutDirectionCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
            int direction = behavior.swipeDirection;
            // Slide the view off-screen towards its swipe direction
            view.offsetLeftAndRight(direction == 0 && rtl || direction == 1 && !rtl ? -view.getWidth() : view.getWidth());
            // Making the view fully transparent finishes the dismissal without animation.
            view.setAlpha(0.0F);
            return true;
        }
        return false;
    }

    @Override
    public Object getInputContent() {
        return (InputContentInfo) this.value;
    }

    @Override
    public AdViewInterface getBannerAd() {
        AdBridge bridge = (AdBridge) this.value;

        // Asks the bridge to create a "BANNER" ad for its host with the other arguments null, and
        // returns the loader's view.
        return (AdViewInterface) bridge.createAd(bridge.host, null, "BANNER", null, null).loader.getView();
    }

    @Override
    public Object getPayload() {
        // Builds a new item from the config's source on every call.
        return new ProvidedItem(((ProviderConfig) this.value).source);
    }

    @Override
    public void sendAppSetRequest(BaseClient baseClient, Object obj) {
        try {
            // Builds the binder call by hand; the result reaches taskSource later through the
            // callback stub, not through this method.
            ServiceClient client = (AppSetClient) baseClient;
            TaskSource taskSource = (TaskSource) obj;

            AppSetBinder binder = (AppSetBinder) client.getService();
            AppSetCallbackStub callback = new AppSetCallbackStub(taskSource);
            Parcel data = Parcel.obtain();

            // The interface token must match the remote service descriptor, or the receiving side
            // rejects the call.
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            data.writeInt(1);
            // Writes an empty object header, begun and finished at once, before the callback
            // binder.
            app.callbacks.FullScreenContentCallback.finishObjectHeader(data, app.callbacks.FullScreenContentCallback.beginObjectHeader(data, 20293));
            data.writeStrongBinder(callback);

            Parcel reply = Parcel.obtain();
            try {
                // Flags 0 make this a blocking call that waits for the reply, and readException
                // rethrows any exception reported by the remote side.
                binder.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled in finally, even when the transaction fails.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onConnected() {
        ((ConnectionHandler) this.value).onConnected();
    }

    @Override
    public int getSize(Object item) {
        // getSize and isEnabled read only their argument, so they work with a holder of any kind.
        return ((SizedItem) item).size;
    }

    @Override
    public void onConnectionSuspended(int cause) {
        ((ConnectionHandler) this.value).onConnectionSuspended(cause);
    }

    @Override
    public boolean isEnabled(Object item) {
        return ((SizedItem) item).enabled;
    }
    @Override
    public com.bumptech.glide.load.data.AssetPathFetcher createAssetFetcher(AssetManager assetManager, String path) {
        // Ignores value; the asset manager and path come from the caller.
        return new com.bumptech.glide.load.data.AssetPathFetcher(assetManager, path, 0);
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher createFetcher(Uri uri) {
        // Value must be the ContentResolver that the fetcher opens the uri with.
        return new com.bumptech.glide.load.data.LocalUriFetcher((ContentResolver) this.value, uri, 1);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {


        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.value;

        // Does nothing unless the insets differ from the last ones stored, which stops repeated
        // dispatch from relaying out the view.
        if (!ObjectUtils.equal(coordinatorLayout.mLastInsets, windowInsetsCompat)) {
            coordinatorLayout.mLastInsets = windowInsetsCompat;
            int topInset = windowInsetsCompat.getSystemWindowInsetTop();
            boolean willNotDraw = true;
            // A top inset of 24 sets the status-bar background flag and allows drawing. A top
            // inset of 0 with no background leaves willNotDraw true.
            boolean hasTopInset = topInset > 0;
            coordinatorLayout.mDrawStatusBarBackground = hasTopInset;
            if (hasTopInset || coordinatorLayout.getBackground() != null) {
                willNotDraw = false;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);

            InsetsHolder systemWindowInsets = windowInsetsCompat.impl;
            if (!systemWindowInsets.isConsumed()) {
                // Scans the children that fit system windows and have a behavior, stopping once
                // the insets report that they are consumed.
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    if (FitsSystemWindowsCompat.getFitsSystemWindows(childAt)) {
                        if (((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && systemWindowInsets.isConsumed()) {
                            break;
                        }
                    }
                }
            }

            // The relayout lets children measure again against the new insets; the insets are
            // returned unchanged.
            coordinatorLayout.requestLayout();
        }
        return windowInsetsCompat;
    }

    @Override
    public int getSource() {
        // These three getters need a kind 6 holder wrapping a ContentInfo.
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public void requestPermission() {
        ((InputContentInfo) this.value).requestPermission();
    }

    @Override
    public Uri getContentUri() {
        return ((InputContentInfo) this.value).getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
        return ((InputContentInfo) this.value).getDescription();
    }

    @Override
    public Uri getLinkUri() {
        return ((InputContentInfo) this.value).getLinkUri();
    }

    @Override
    public Loader createLoader(LoaderSource source) {

        // The source argument is not read. Kind 15 loads from the AssetManager in value, and any
        // other kind returns a uri loader that uses this holder as its fetcher factory.
        switch (this.kind) {
            case 15:
                return new AssetLoader((AssetManager) this.value, this);
            default:
                return new LocalUriLoader(this);
        }
    }
    @Override
    public void registerCallback(RegisteredCallback callback) {
        ( (CallbackRegistry) this.value).add(callback);
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override
    public void onAdEvent(AdEvent event) {
        ( (AdEventHandler) this.value).handle(event);
    }

    @Override
    public  String toString() {

        // Kind 6 prints the wrapped content info, kind 18 adds the fragment to the default text,
        // and every other kind uses Object's format.
        switch (this.kind) {
            case 6:
                return "ContentInfoCompat" + "{" + this.value + "}";
            case 18:
                return super.toString() + "{fragment=" + (HostFragment) this.value + "}";
            default:
                return  super.toString();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so a checked exception is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e); the method
        // never returns.
        throw (T) thrown;
    }
}
