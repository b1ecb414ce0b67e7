/*
 * Runs the main screen: a server list, a connect button driven by MainViewModel, and the link to
 * the OpenVPN API service. initViews binds the view model, registers the VPN permission launcher,
 * binds the service, restores the chosen server and starts a status poll every 5000 ms. onDestroy
 * undoes these in turn: it cancels the timer, unregisters the status callback, unbinds the service
 * and removes the state source. Actions arrive as integer codes in onEvent, and clicks in the
 * server list reach switchServer through ServerClickHandler.
 */
package com.obnotec.freefast.proxy.modules.main;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ad.MasterAd;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import base.BaseActivity;

import app.ui.binding.MainScreenBinding;

import com.obnotec.freefast.proxy.modules.result.ResultActivity;
import com.obnotec.freefast.proxy.modules.settings.SettingsActivity;

import de.blinkt.openvpn.api.IOpenVPNAPIService;

import events.ActivityCallbacks;

import app.main.MainViewModel;
import app.main.NoOpListener;
import app.main.ServerAdapter;
import app.main.StatusPollTask;
import app.main.SwitchConfirmListener;
import app.main.VpnCallback;

import kotlinx.coroutines.Job;

import observers.StatusObserver;

import results.PermissionResultCallback;

import app.analytics.Analytics;
import utils.VpnPrepareContract;

import app.network.VpnStatusRepository;

import com.google.gson.Gson;

import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.Timer;

public final class MainActivity extends BaseActivity<MainScreenBinding> implements ActivityCallbacks {

    /**
     * Resolved on the first getViewModel call; later calls return the same instance.
     */
    public final Lazy<MainViewModel> viewModel;
    public final ServerAdapter serverAdapter;
    /**
     * Stays null until initViews registers it; onEvent skips launching while it is null.
     */
    public ActivityResultLauncher<Void> permissionLauncher;
    /**
     * Created in initViews and cancelled in onDestroy, so onDestroy expects initViews to have run.
     */
    private Timer timer;

    public static final int defaultIndex = 0;

    @Override
    public void initViews() {
        getBinding().setViewModel(getViewModel());
        RecyclerView serverList = getBinding().servers;
        serverList.setLayoutManager(new LinearLayoutManager(serverList.getContext(), RecyclerView.VERTICAL, false));
        serverList.setAdapter(this.serverAdapter);
        VpnPrepareContract contract = new VpnPrepareContract();
        PermissionResultCallback resultCallback = new PermissionResultCallback(this);
        // The launcher runs VpnPrepareContract, and PermissionResultCallback receives the result
        // with this activity.
        permissionLauncher = registerForActivityResult(contract, resultCallback);
        // Adds the repository state as a source of the view model's state
        // Adding the same state with another observer is rejected. Adding it again with the same
        // observer adds nothing new.
        getViewModel().vpnState.addSource(VpnStatusRepository.state, new StatusObserver(this));
        MainViewModel viewModel = getViewModel();
        Intent intent = new Intent(IOpenVPNAPIService.class.getName());
        // Setting the package limits the bind to this app's own service.
        intent.setPackage(getPackageName());
        // onDestroy must unbind with this same serviceConnection.
        bindService(intent, viewModel.serviceConnection, Context.BIND_AUTO_CREATE);
        // The last chosen server is stored as JSON; without one the default server is used
        String json = Analytics.INSTANCE.getString("select_server", "");
        Server server;
        // The stored default is "", so no saved selection leads to the fastest server.
        if (json.length() == 0) {
            server = ServerAdapter.pickFastestServer();
        } else {
            server = new Gson().fromJson(json, Server.class);
        }
        viewModel.selectServer = server;
        // A null server, from the adapter or JSON "null", stops here with an exception before
        // chooseServer.
        if (server == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectServer");
            throw null;
        }
        viewModel.chooseServer(server);
        // Polling starts at once and repeats every 5000 ms on the Timer's own background thread,
        // until onDestroy cancels the Timer.
        timer = new Timer();
        timer.schedule(new StatusPollTask(this), 0L, 5000L);
    }

    @Override
    public int getLayoutId() {
        return com.obnotec.freefast.proxy.R.layout.activity_main;
    }

    public final void switchServer(Server server) {
        // The button label stands for the connection state: "disconnect" means connected, and
        // "connecting" or "disconnecting" means a change is pending.
        String label = getViewModel().buttonLabel.get();
        if (Objects.equals(label, "disconnect")) {
            // When connected, switching asks first; SwitchConfirmListener acts on Ok, and Cancel
            // does nothing.
            new AlertDialog.Builder(this)
                    .setTitle("Switch server")
                    .setMessage("Switching the server will close the VPN, whether to switch")
                    .setPositiveButton("Ok", new SwitchConfirmListener(this, server))
                    .setNegativeButton("Cancel", NoOpListener.INSTANCE)
                    .show();
        } else if (!Objects.equals(label, "connecting") && !Objects.equals(label, "disconnecting")) {
            // In any other state but a pending change the server is chosen at once; during a
            // pending change the click is ignored.
            getViewModel().chooseServer(server);
        }
    }

    @Override
    public MainViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further StatusPollTask runs on the timer thread.
        timer.cancel();
        MainViewModel viewModel = getViewModel();

        IOpenVPNAPIService service = viewModel.vpnService;
        // The service is present only after the connection was made, so the callback is
        // unregistered only then.
        if (service != null) {
            try {
                service.unregisterStatusCallback(viewModel.statusCallback);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }

        // Uses the same serviceConnection passed to bindService in initViews.
        unbindService(viewModel.serviceConnection);

        // Removes the repository state source added in initViews
        getViewModel().vpnState.removeSource(VpnStatusRepository.state);
    }

    @Override
    public void onPause() {
        super.onPause();
        MainViewModel viewModel = getViewModel();
        // Used when the pending change falls back to the connected state.
        int progressValue = 100;
        // Only a pending connect or disconnect is interrupted
        if (!(Objects.equals(viewModel.buttonLabel.get(), "connecting")
                || Objects.equals(viewModel.buttonLabel.get(), "disconnecting"))) {
            return;
        }
        Job job = viewModel.vpnJob;
        if (job != null) {
            // Stops the pending connect or disconnect work before the state is reset.
            job.cancel((CancellationException) null);
        }

        ValueAnimator animator = viewModel.animator;
        if (animator != null) {
            animator.cancel();
        }

        // A pending connect is undone: the VPN is disconnected and the button returns to "connect"
        // with progress 0. Otherwise the button returns to "disconnect" with progress 100.
        if (viewModel.connecting && !Objects.equals(viewModel.buttonLabel.get(), "disconnect")) {
            IOpenVPNAPIService service = viewModel.vpnService;
            if (service != null) {
                try {
                    service.disconnect();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
            }
            viewModel.buttonLabel.set("connect");
            progressValue = 0;
        } else {
            viewModel.buttonLabel.set("disconnect");
        }

        viewModel.progress.set(progressValue);
    }

    @Override
    public void onEvent(int event) {
        switch (event) {
            // 2001 starts the VPN permission request.
            case 2001: {
                ActivityResultLauncher<Void> launcher = permissionLauncher;
                if (launcher != null) {
                    launcher.launch(null);
                }
                break;
            }
            case 3: {
                // 3 opens settings.
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            }
            case 2002: {
                // 2002 switches to the fastest server through the same rules as a list click.
                Server server = ServerAdapter.pickFastestServer();
                switchServer(server);
                break;
            }
            case 104: {
                Toast.makeText(this, "Connect Failed", Toast.LENGTH_LONG).show();
                break;
            }
            case 2: {
                // 2 opens the result screen; when not connecting it is marked as a disconnect and
                // the button resets to "connect".
                MainViewModel mainViewModel = getViewModel();
                Intent intent = new Intent(this, ResultActivity.class);
                if (!mainViewModel.connecting) {
                    intent.putExtra("is_disconnect", true);
                    mainViewModel.buttonLabel.set("connect");
                }
                startActivity(intent);
                // Cleared after each result so the next result starts from a fresh state.
                mainViewModel.connecting = false;
                break;
            }
            case 102: {
                MainViewModel mainViewModel = getViewModel();
                MasterAd masterAd = mainViewModel.adLoader;
                if (masterAd != null) {
                    // 102 shows a full-screen ad first; VpnCallback gets the view model to carry
                    // on after the ad.
                    masterAd.showFullScreenAd(this, new VpnCallback(mainViewModel));
                } else {
                    // Without an ad loader the result is handled right away
                    mainViewModel.dealResult();
                }
                break;
            }
            default: {
                break;
            }
        }

    }

    @Override
    public void configure(Object builder) {
        // Delegates to the interface's default configure behaviour.
        ActivityCallbacks.DefaultImpls.configure(this, builder);
    }

    /**
     * The view model is created lazily from this activity's store and factory suppliers on the
     * first getViewModel call.
     */
    public MainActivity() {
        // The adapter passes each clicked server to switchServer through ServerClickHandler.
        this.serverAdapter = new ServerAdapter(new ServerClickHandler());
        ViewModelFactorySupplier factorySupplier = new ViewModelFactorySupplier(this);
        ViewModelStoreSupplier storeSupplier = new ViewModelStoreSupplier(this);
        // The suppliers give ViewModelLazy this activity's store and default factory when it first
        // resolves.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class), storeSupplier, factorySupplier);
    }

    /**
     * A one-argument function for the adapter: it casts the item to Server, checks it is not null,
     * then switches to it.
     */
    private final class ServerClickHandler extends Lambda implements Function1 {

        @Override
        public Object invoke(Object item) {
            Server server = (Server) item;
            Intrinsics.checkNotNullParameter(server, "it");
            MainActivity.this.switchServer(server);
            return Unit.INSTANCE;
        }

        ServerClickHandler() {
            super(1);
        }
    }
}
