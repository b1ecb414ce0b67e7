package com.obnotec.freefast.proxy.modules.main;

import a9.l_2;

import app.ad.MasterAd;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.RemoteException;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.i_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.s_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.collections.h_2;
import util.collections.k_2;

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

import app.coroutine.s0_2;

import observers.StatusObserver;

import results.PermissionResultCallback;

import utils.Analytics;
import utils.VpnPrepareContract;

import vpn.VpnStatusRepository;

import java.util.Objects;
import java.util.Timer;

import p4.fw;

public final class MainActivity extends BaseActivity<MainScreenBinding> implements ActivityCallbacks {

    public final r8.c_2 viewModel;
    public final ServerAdapter serverAdapter;
    public ActivityResultLauncher<Void> permissionLauncher;

    static {
        defaultIndex = 0;
    }

    public static final int defaultIndex;

    @Override
    public void initViews() {
        getBinding().setViewModel(getViewModel());
        RecyclerView serverList = ((MainScreenBinding) getBinding()).serverList;
        serverList.getContext();
        serverList.setLayoutManager(new LinearLayoutManager(1, false));
        serverList.setAdapter(this.serverAdapter);
        VpnPrepareContract contract = new VpnPrepareContract();
        PermissionResultCallback resultCallback = new PermissionResultCallback(this);
        // Registers the launcher for the VPN preparation contract, whose result goes to
        // PermissionResultCallback. The key gets a counter suffix, for example activity_rq#0 and
        // then activity_rq#1.
        permissionLauncher = y.c(android.support.v4.media.b_2.a("activity_rq#").append(x.getAndIncrement()).toString(),
                this, contract, resultCallback);
        // Adds the repository state as a source of the view model's state
        MediatorLiveData vpnState = getViewModel().vpnState;
        LiveData state = VpnStatusRepository.state;
        StatusObserver observer = new StatusObserver(this);
        MediatorLiveData.Source source = new MediatorLiveData.Source<>(state, observer);
        MediatorLiveData.Source existing = (MediatorLiveData.Source) vpnState.l.e(state, source);
        // Adding the same state with another observer is rejected. Adding it again with the same
        // observer adds nothing new.
        if (existing != null && existing.r != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existing == null && vpnState.c > 0) {
            state.e(source);
        }
        MainViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        fw.j(this, "activity");
        Intent intent = new Intent(IOpenVPNAPIService.class.getName());
        intent.setPackage(getPackageName());
        // Flag 1 is Context.BIND_AUTO_CREATE. onDestroy must unbind with this same
        // serviceConnection.
        bindService(intent, viewModel.serviceConnection, 1);
        // The last chosen server is stored as JSON; without one the default server is used
        String json = Analytics.getString(Analytics.INSTANCE, "select_server", null, 2);
        Server server;
        if (json.length() == 0) {
            server = ServerAdapter.pickFastestServer();
        } else {
            Object parsed = new f7.h_2().b(json, Server.class);
            fw.i(parsed, "Gson().fromJson(json, Server::class.java)");
            server = (Server) parsed;
        }
        viewModel.selectedServer = server;
        // A null server ends initViews with an exception before selectServer runs.
        if (server == null) {
            fw.r("selectServer");
            throw null;
        }
        viewModel.selectServer(server);
        // Polling starts at once and repeats every 5000 ms on the Timer's own background thread.
        new Timer().schedule(new StatusPollTask(this), 0L, 5000L);
    }

    @Override
    public int getLayoutId() {
        return com.obnotec.freefast.proxy.R.layout.activity_main;
    }

    public final void switchServer(Server server) {
        // The button label doubles as the connection state. "disconnect" means connected, so
        // switching asks for confirmation first. While "connecting" or "disconnecting", the
        // request is ignored.
        String label = getViewModel().buttonLabel.r;
        if (fw.e(label, "disconnect")) {
            new AlertDialog.Builder(this)
                    .setTitle("Switch server")
                    .setMessage("Switching the server will close the VPN, whether to switch")
                    .setPositiveButton("Ok", new SwitchConfirmListener(this, server))
                    .setNegativeButton("Cancel", NoOpListener.INSTANCE)
                    .show();
        } else if (!fw.e(label, "connecting") && !fw.e(label, "disconnecting")) {
            getViewModel().selectServer(server);
        }
    }

    @Override
    public MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        fw.j(this, "activity");

        // The status callback is unregistered while the service is still bound, before
        // unbindService below.
        IOpenVPNAPIService service = viewModel.vpnService;
        if (service != null) {
            try {
                service.unregisterStatusCallback(viewModel.statusCallback);
            } catch (RemoteException e) {
                // A RemoteException here ends onDestroy before unbindService and the source
                // removal run.
                throw new RuntimeException(e);
            }
        }

        unbindService(viewModel.serviceConnection);

        // Removes the repository state source added in initViews
        MediatorLiveData vpnState = getViewModel().vpnState;
        s_2 state = VpnStatusRepository.state;
        MediatorLiveData.Source source = (MediatorLiveData.Source) vpnState.l.h(state);
        if (source != null) {
            source.q.h(source);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MainViewModel viewModel = getViewModel();
        // Progress ends at 100 unless a pending connect is abandoned, in which case it drops to 0.
        int progressValue = 100;
        // Only a pending connect or disconnect is interrupted
        if (!(fw.e(viewModel.buttonLabel.r, "connecting")
                || fw.e(viewModel.buttonLabel.r, "disconnecting"))) {
            return;
        }
        s0_2 job = viewModel.vpnJob;
        if (job != null) {
            s0_2.a_2.a(job, null, 1, null);
        }

        ValueAnimator animator = viewModel.animator;
        if (animator != null) {
            animator.cancel();
        }

        // A pending connect is undone by disconnecting and showing "connect". Any other pending
        // state returns the button to "disconnect", the connected state.
        if (viewModel.connecting && !fw.e(viewModel.buttonLabel.r, "disconnect")) {
            IOpenVPNAPIService service = viewModel.vpnService;
            if (service != null) {
                try {
                    service.disconnect();
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
            }
            i_2 label = viewModel.buttonLabel;
            if ("connect" != label.r) {
                label.r = "connect";
                label.g();
            }
            progressValue = 0;
        } else {
            i_2 label = viewModel.buttonLabel;
            if ("disconnect" != label.r) {
                label.r = "disconnect";
                label.g();
            }
        }

        viewModel.progress.k(progressValue);
    }

    @Override
    public void onEvent(int event) {
        // Event codes not listed below are ignored.
        switch (event) {
            case 2001: {
                ActivityResultLauncher<Void> launcher = permissionLauncher;
                if (launcher != null) {
                    launcher.a(null, null);
                }
                break;
            }
            case 3: {
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            }
            case 2002: {
                Server server = ServerAdapter.pickFastestServer();
                switchServer(server);
                break;
            }
            case 104: {
                Toast.makeText(this, "Connect Failed", Toast.LENGTH_LONG).show();
                break;
            }
            case 2: {
                MainViewModel mainViewModel = getViewModel();
                Objects.requireNonNull(mainViewModel);
                Intent intent = new Intent(this, ResultActivity.class);
                // The "is_disconnect" extra is set only when no connect was in progress. The
                // connecting flag is cleared after the result screen starts in both cases.
                if (!mainViewModel.connecting) {
                    intent.putExtra("is_disconnect", true);
                    i_2 label = mainViewModel.buttonLabel;
                    if ("connect" != label.r) {
                        label.r = "connect";
                        label.g();
                    }
                }
                startActivity(intent);
                mainViewModel.connecting = false;
                break;
            }
            case 102: {
                MainViewModel mainViewModel = getViewModel();
                Objects.requireNonNull(mainViewModel);
                MasterAd masterAd = mainViewModel.adLoader;
                r8.j_2 shown = null;
                if (masterAd != null) {
                    masterAd.showFullScreenAd(this, new VpnCallback(mainViewModel));
                    shown = r8.j_2.a;
                }
                // Without an ad loader the result is handled right away
                if (shown == null) {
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
    public void configure(f.h_2 builder) {
        ActivityCallbacks.DefaultImpls.configure(this, builder);
    }

    /**
     * The view model is created lazily from this activity's store and owner suppliers on the first
     * getViewModel call.
     */
    public MainActivity() {
        ServerAdapter adapter = new ServerAdapter(new ServerClickHandler());
        this.serverAdapter = adapter;
        ActivityOwnerSupplier ownerSupplier = new ActivityOwnerSupplier(this);
        ViewModelStoreSupplier storeSupplier = new ViewModelStoreSupplier(this);
        this.viewModel = new ViewModelLazy<>(k_2.a(MainViewModel.class), storeSupplier, ownerSupplier);
    }

    /**
     * Server list clicks go through switchServer, so they get the same connection-state checks as
     * event 2002.
     */
    private final class ServerClickHandler extends h_2 implements l_2 {

        @Override
        public Object e(Object item) {
            Server server = (Server) item;
            fw.j(server, "it");
            MainActivity.this.switchServer(server);
            return r8.j_2.a;
        }

        ServerClickHandler() {
            super(1);
        }
    }
}
