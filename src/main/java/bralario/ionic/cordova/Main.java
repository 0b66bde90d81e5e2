/*
 * Bridges a Cordova JavaScript call to the BralaRioPay SDK. execute parses a JSON object from the
 * first argument and checks the order id and public key. It then initialises the SDK with the
 * activity, registers this plugin as the payment listener and starts the payment. Results arrive
 * later through the four listener callbacks, each of which passes them to sendCallBack as a JSON
 * string. The shared field cc must be set by execute or by state restore before any result can
 * reach JavaScript.
 */
package bralario.ionic.cordova;

import android.os.Bundle;
import android.widget.Toast;

import com.bralario.core.BralaRioListener;
import com.bralario.core.BralaRioPay;
import com.bralario.data.model.OrderData;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Main extends CordovaPlugin implements BralaRioListener {

    /**
     * Replaced on every execute call, so a second call made before a result arrives sends that
     * result to the newer caller.
     */
    public CallbackContext cc;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        cc = callbackContext;
        try {
            // getString throws when a key is absent, so progress_color is required too; a missing
            // key ends in the catch and shows only a toast.
            final JSONObject parameters = new JSONObject(args.getString(0));
            String orderId = parameters.getString("order_id");
            String publicKey = parameters.getString("public_key");
            String progressColor = parameters.getString("progress_color");

            // An empty order id stops here with a toast, and no callback is ever sent to
            // JavaScript.
            if (orderId != null && (orderId == null || !orderId.isEmpty())) {
                if (publicKey != null && (publicKey == null || !publicKey.isEmpty())) {
                    OrderData orderData = new OrderData();
                    BralaRioPay.init(cordova.getActivity(), publicKey);
                    BralaRioPay.setPaymentListener(this);

                    if (progressColor != null && !progressColor.isEmpty()) {
                        orderData.setCustomColor(progressColor);
                    }

                    orderData.setOrderId(orderId);
                    BralaRioPay.makePayment(orderData);

                } else {
                    Toast.makeText(cordova.getActivity(), "Public Key cannot be empty", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(cordova.getActivity(), "Order ID cannot be empty", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(cordova.getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Returns true for any action, even after a failed check, so the JavaScript error callback
        // is never triggered from here.
        return true;
    }

    @Override
    public Bundle onSaveInstanceState() {
        // Nothing is saved, so restore only re-attaches the callback context.
        return new Bundle();
    }

    @Override
    public void onRestoreStateForActivityResult(Bundle state, CallbackContext callbackContext) {
        // Keeps results reaching JavaScript after the activity is recreated.
        cc = callbackContext;
    }

    @Override
    public void onTransactionSuccess(String transactionId) {
        sendCallBack(true, transactionId, "Payment Success");
    }

    @Override
    public void onTransactionFailure(String failureReason, String transactionId) {
        sendCallBack(false, transactionId, failureReason);
    }

    @Override
    public void onTransactionPending(String pendingMessage, String transactionId) {
        // Pending is reported with success false, like a failure, so only the message tells the
        // two apart.
        sendCallBack(false, transactionId, pendingMessage);

    }

    @Override
    public void onTransactionCancelled() {
        // There is no transaction id, and org.json drops a key whose value is null, so the result
        // is {"success":false,"message":"Payment Cancelled"}.
        sendCallBack(false, null, "Payment Cancelled");
    }

    private void sendCallBack(boolean success, String transactionId, String message) {
        try {
            if (cc != null) {
                final JSONObject args = new JSONObject();
                args.put("success", success);
                args.put("message", message);
                args.put("transaction_id", transactionId);
                // Every outcome, failures included, goes through success(), so callers must read
                // the success flag.
                cc.success(args.toString());
            }
        } catch (Exception e) {
            // If cc is null the result is dropped without any message.
            e.printStackTrace();
        }
    }
}
