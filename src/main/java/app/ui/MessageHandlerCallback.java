/*
 * Handler.Callback whose behaviour is picked by the constructor's what code, with target cast to
 * the type that code expects. Codes 0 to 2 load ads for MainActivity, NewMessage or VideoPlay, and
 * 3 routes frame messages to a FrameLoader. Code 4 settles a MessengerConnection's pending request
 * from its reply, and any other code lets a TimeoutManager cancel a timed record. A false return
 * lets the Handler run its own handleMessage as well; true ends handling.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.data.TimeoutManager;
import errors.RequestException;
import frames.FrameLoader;
import frames.FrameTarget;
import messenger.MessengerConnection;
import messenger.PendingRequest;
import prisavan.msgatiplus.Ads_New.Ads_Banner_View;
import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.Main_App.MainActivity;
import prisavan.msgatiplus.Main_App.NewMessage;
import prisavan.msgatiplus.Main_App.VideoPlay;
import records.TimedRecord;

public final class MessageHandlerCallback implements Handler.Callback {
    /**
     * Must match target's runtime type, or the cast in handleMessage throws ClassCastException.
     */
    public final int what;
    public final Object target;

    public MessageHandlerCallback(int what, Object target) {
        this.what = what;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (what) {
            case 0:
                MainActivity activity = (MainActivity) target;
                Ads_Banner_View.load_ad_banner_ads(activity.main_banner, activity, null);
                Ads_InterstitialAd.Load_Ads_InterstitialAd(activity);
                return false;

            case 1:
                NewMessage newMessage = (NewMessage) target;
                // A NewMessage that is finishing gets no ad load.
                if (!newMessage.isFinishing()) {
                    Ads_Banner_View.load_ad_banner_ads(newMessage.MessanewBanner, newMessage, null);
                    Ads_InterstitialAd.Load_Ads_InterstitialAd(newMessage);
                }
                return false;

            case 2:
                VideoPlay videoPlay = (VideoPlay) target;
                Ads_InterstitialAd.Load_Ads_InterstitialAd(videoPlay);
                return false;

            case 3:
                // 1 hands a ready frame to the loader, 2 releases the frame's request
                int messageType = msg.what;
                FrameLoader loader = (FrameLoader) target;
                boolean handled = true;
                if (messageType == 1) {
                    loader.onFrameReady((FrameTarget) msg.obj);
                } else {
                    if (messageType == 2) {
                        FrameTarget frameTarget = (FrameTarget) msg.obj;
                        loader.requests.clear(frameTarget);
                    }
                    // Type 2 clears the request yet still returns false, like every type other
                    // than 1.
                    handled = false;
                }
                return handled;

            case 4:
                return handleResponse(msg);

            default:
                // Only message type 0 is handled. Under holder.lock, the record is cancelled with
                // code 2 only if it is still holder.current or holder.next, so a record already
                // replaced is left alone; true is returned either way.
                if (msg.what == 0) {
                    TimeoutManager holder = (TimeoutManager) target;
                    TimedRecord newRequest = (TimedRecord) msg.obj;
                    synchronized (holder.lock) {
                        if (holder.current == newRequest || holder.next == newRequest) {
                            holder.cancel(newRequest, 2);
                        }
                        return true;
                    }
                } else {
                    return false;
                }
        }
    }

    /**
     * Looks up the pending request by msg.arg1, then removes it and calls checkIdle while holding
     * the connection's monitor; the request is settled outside the lock. An unknown id is logged
     * and otherwise ignored. In the reply bundle, "unsupported" fails the request, type 0 needs
     * "ack" to complete, and other types complete with the "data" bundle. Always returns true.
     */
    private boolean handleResponse(Message msg) {
        int requestId = msg.arg1;
        // Level 3 is Log.DEBUG, so this line is logged only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Received response to request: " + requestId);
        }
        MessengerConnection serviceHandler = (MessengerConnection) target;

        PendingRequest request;
        synchronized (serviceHandler) {
            request = (PendingRequest) serviceHandler.pendingRequests.get(requestId);
            if (request == null) {
                Log.w("MessengerIpcClient", "Received response for unknown request: " + requestId);
                return true;
            }
            serviceHandler.pendingRequests.remove(requestId);
            serviceHandler.checkIdle();
        }

        Bundle data = msg.getData();
        if (data.getBoolean("unsupported", false)) {
            request.fail(new RequestException("Not supported by GmsCore", null));
        } else {
            int requestCode = request.requestType;
            switch (requestCode) {
                case 0:
                    if (data.getBoolean("ack", false)) {
                        request.complete(null);
                    } else {
                        request.fail(new RequestException("Invalid response to one way request", null));
                    }
                    break;
                default:
                    Bundle responseData = data.getBundle("data");
                    // A reply without a "data" bundle completes with Bundle.EMPTY, so this branch
                    // never passes null.
                    if (responseData == null) {
                        responseData = Bundle.EMPTY;
                    }
                    request.complete(responseData);
                    break;
            }
        }
        return true;
    }
}
