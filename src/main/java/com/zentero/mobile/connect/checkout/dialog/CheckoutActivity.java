/*
 * Runs a payment checkout inside a bottom container whose height is animated, and drives a bound
 * ConnectService through a chain of callbacks. onCreate reads the settings from the launch intent
 * and shows a loading fragment. onStart binds the service, and the connection either requests
 * checkout info or reuses the info it already has. onRequestStarted then narrows the brand set,
 * and showPaymentUi shows the brand list or a brand form. A chosen brand passes through onError
 * and onTokenReady, then optional device authentication, then startPayment. onCheckoutReady
 * handles redirects, and onTransactionResult, onCancelled or finishWithError set the activity
 * result and close the container.
 */
package com.zentero.mobile.connect.checkout.dialog;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.zentero.mobile.connect.service.ConnectService;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.AuthRequirement;
import unnamed.BasePaymentInfoFragment;
import unnamed.BitmapCache2;
import unnamed.BrandFragmentFactory;
import unnamed.BrandRules;
import unnamed.BrandsValidation;
import unnamed.CardDetails;
import unnamed.CardPaymentParams;
import unnamed.CheckoutCallback;
import unnamed.CheckoutHelper;
import unnamed.CheckoutInfo;
import unnamed.CheckoutSession;
import unnamed.CheckoutWebViewFragment;
import unnamed.Config;
import unnamed.ConnectCallbacks;
import unnamed.ConnectLogger;
import unnamed.ConnectObserver;
import unnamed.ConnectServiceApi;
import unnamed.DeviceAuthHelper;
import unnamed.ErrorCode;
import unnamed.ErrorMessages;
import unnamed.LegalTextParser;
import unnamed.NotConnectedException;
import unnamed.PaymentException;
import unnamed.PaymentGroupingMode;
import unnamed.PaymentMethodsFragment;
import unnamed.PaymentParams;
import unnamed.PaymentRequestFactory;
import unnamed.PaymentResult;
import unnamed.PaymentStatusTask;
import unnamed.PaymentToken;
import unnamed.ProcessingFragment;
import com.melrivia.android.R;
import unnamed.ResultListener;
import unnamed.Transaction;
import unnamed.TransactionMode;
import unnamed.ViewLifecycleListener;

public class CheckoutActivity extends AppCompatActivity implements ResultListener, CheckoutCallback, ViewLifecycleListener,
        ConnectObserver {

    /**
     * onNewIntent matches this action, together with the payment-method-selected action, to run
     * CheckoutHelper.handleResult and then submit the stored paymentParams.
     */
    private static final String ACTION_ON_BEFORE_SUBMIT = "com.zentero.mobile.connect.checkout.dialog.action.ACTION_ON_BEFORE_SUBMIT";

    /**
     * Keys for the launch intent's extras, which onCreate reads; the same keys name the arguments
     * bundles passed to the brand list and brand form fragments.
     */
    private static final String EXTRA_CHECKOUT_SETTINGS = "com.zentero.mobile.connect.checkout.dialog.EXTRA_CHECKOUT_SETTINGS";
    private static final String EXTRA_CHECKOUT_INFO = "com.zentero.mobile.connect.checkout.dialog.EXTRA_CHECKOUT_INFO";
    private static final String EXTRA_BRANDS_VALIDATION = "com.zentero.mobile.connect.checkout.dialog.EXTRA_BRANDS_VALIDATION";
    private static final String EXTRA_CHECKOUT_RECEIVER = "com.zentero.mobile.connect.checkout.dialog.EXTRA_CHECKOUT_RECEIVER";
    private static final String EXTRA_CHECKOUT_PAYMENT_BUTTON_METHOD = "com.zentero.mobile.connect.checkout.dialog.EXTRA_CHECKOUT_PAYMENT_BUTTON_METHOD";

    /**
     * When the launch intent carries this extra, onCreate skips the checkout UI entirely and only
     * turns the extras into an activity result through handleTransactionIntent.
     */
    private static final String EXTRA_TRANSACTION = "com.zentero.mobile.connect.checkout.dialog.EXTRA_TRANSACTION";
    private static final String EXTRA_ERROR = "com.zentero.mobile.connect.checkout.dialog.EXTRA_ERROR";
    private static final String EXTRA_PAYMENT_BRAND = "com.zentero.mobile.connect.checkout.dialog.EXTRA_PAYMENT_BRAND";
    private static final String EXTRA_PAYMENT_BRANDS = "com.zentero.mobile.connect.checkout.dialog.EXTRA_PAYMENT_BRANDS";
    private static final String EXTRA_TOKEN = "com.zentero.mobile.connect.checkout.dialog.EXTRA_TOKEN";
    private static final String EXTRA_KLARNA_MERCHANT_IDS = "com.zentero.mobile.connect.checkout.dialog.EXTRA_KLARNA_MERCHANT_IDS";
    private static final String EXTRA_PAYMENT_TOKENS = "com.zentero.mobile.connect.checkout.dialog.EXTRA_PAYMENT_TOKENS";
    private static final String EXTRA_SKIP_PAYMENT_METHOD_SELECTION_SCREEN = "com.zentero.mobile.connect.checkout.dialog.EXTRA_SKIP_PAYMENT_METHOD_SELECTION_SCREEN";
    private static final String EXTRA_PROVIDER_MODE = "com.zentero.mobile.connect.checkout.dialog.EXTRA_PROVIDER_MODE";
    private static final String EXTRA_ENDPOINT = "com.zentero.mobile.connect.checkout.dialog.EXTRA_ENDPOINT";

    /**
     * Keys of the result intent built by createResultIntent and handed to setResult on every way
     * out.
     */
    private static final String CHECKOUT_RESULT_TRANSACTION = "com.zentero.mobile.connect.checkout.dialog.CHECKOUT_RESULT_TRANSACTION";
    private static final String CHECKOUT_RESULT_SETTINGS = "com.zentero.mobile.connect.checkout.dialog.CHECKOUT_RESULT_SETTINGS";
    private static final String CHECKOUT_RESULT_ERROR = "com.zentero.mobile.connect.checkout.dialog.CHECKOUT_RESULT_ERROR";
    private static final String CHECKOUT_RESULT_RESOURCE_PATH = "com.zentero.mobile.connect.checkout.dialog.CHECKOUT_RESULT_RESOURCE_PATH";
    /**
     * result codes
     */
    private static final int RESULT_CODE_TRANSACTION = 100;
    private static final int RESULT_CODE_CANCELED = 101;
    private static final int RESULT_CODE_ERROR = 102;
    /**
     * onActivityResult routes results with this request code to onBackStackResult, which retries
     * the payment or unwinds the back stack.
     */
    private static final int TOUCH_ID_REQUEST_CODE = 700;
    /**
     * Passed to AutoResolveHelper.resolveTask in startGooglePay; onActivityResult matches it to
     * send the outcome to handleGooglePayResult.
     */
    private static final int GOOGLE_REQUEST_CODE = 777;
    /**
     * Bundle keys for onSaveInstanceState; settings has no key here because onCreate reads it
     * again from the launch intent.
     */
    private static final String STATE_CHECKOUT_INFO = "com.zentero.mobile.connect.checkout.dialog.STATE_CHECKOUT_INFO";
    private static final String STATE_PAYMENT_PARAMS = "com.zentero.mobile.connect.checkout.dialog.STATE_PAYMENT_PARAMS";
    private static final String STATE_BRANDS_VALIDATION = "com.zentero.mobile.connect.checkout.dialog.STATE_BRANDS_VALIDATION";
    /**
     * Used both as the height animation length and as the delay before finish() in
     * finishWithAnimation, so the activity closes once the collapse has played out.
     */
    private static final int DRAG_ANIMATION_DURATION = 500; // ms
    /**
     * The resting height of the container as a share of screen height. For example, a 2000 px
     * screen gives (int)(2000 * 0.6) = 1200 px.
     */
    private static final double COLLAPSED_HEIGHT_FACTOR = 0.6;

    /**
     * Stays null unless device id collection is required and READ_PHONE_STATE is granted; it is
     * passed as is to prepareCheckout.
     */
    private String deviceId;
    /**
     * Set to true by startPayment, retryPayment and submitPayment. While true, the back button is
     * ignored and a service reconnect does not restart the checkout flow.
     */
    private boolean paymentInProgress = false;
    /**
     * True when shouldGroupBrands held. showPaymentUi then opens the "CARD" form directly instead
     * of the brand list, and back closes the checkout.
     */
    private boolean skipPaymentSelection = false;

    private CheckoutSession settings;
    private CheckoutInfo checkoutInfo;
    private BrandsValidation brandsValidation;
    /**
     * The brand from the payment-button extra. findPaymentToken can replace it with a stored
     * card's brand, and onRestart clears it so it is not opened again.
     */
    private String selectedBrand;
    /**
     * Holds the params while a payment waits for device authentication or for the receiver's reply
     * through onNewIntent; submitPayment clears it once the request is prepared.
     */
    private PaymentParams paymentParams;
    /**
     * When non-null, payments are broadcast to this component instead of being submitted, and the
     * flow continues in onNewIntent.
     */
    private ComponentName checkoutReceiver;
    private PaymentsClient googlePayClient;

    private ViewGroup container; // main dialog container
    /**
     * Measured once in onCreate; it is the expanded height for brand forms and the base for
     * getCollapsedHeight.
     */
    private int screenHeight;

    private DeviceAuthHelper brandManager;
    /**
     * The bound service cast from the IBinder; it is null before binding and after disconnection,
     * and most callers check for that.
     */
    private ConnectServiceApi connectService;
    /**
     * Each connect registers this activity as observer and sets the environment callback if the
     * service is not yet connected. With no checkout info it asks the service for it; with info
     * kept from a saved state it replays onRequestStarted directly.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            connectService = (ConnectServiceApi) service;
            if (connectService != null) {
                connectService.addObserver(CheckoutActivity.this);

                try {
                    if (!connectService.isConnected()) {
                        connectService.setCallback(settings.getEnvironment());
                    }

                    // A reconnect during a payment must not reset the UI or request the checkout
                    // info again.
                    if (paymentInProgress) {
                        return; // do not interrupt payment
                    }

                    if (checkoutInfo == null) {
                        connectService.requestCheckoutInfo(settings.getSessionId());
                    } else {
                        onRequestStarted(checkoutInfo);
                    }
                } catch (PaymentException e) {
                    finishWithError(null, e.getErrorMessages());
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            connectService = null;
        }
    };

    /**
     * Only runs when settings require a device id. Below API 23 the permission is granted at
     * install, so the id is read straight away. From API 23, a pending request is answered in
     * onRequestPermissionsResult with request code 1, and when a payment-button brand is selected
     * no id is read at all.
     */
    private void requestPhoneStatePermission() {
        if (!settings.isDeviceIdRequired()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (selectedBrand != null) {
                return;
            }

            if (!hasPhoneStatePermission()) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        1);
                return;
            }
        }

        readDeviceId();
    }

    private boolean hasPhoneStatePermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("all")
    private void readDeviceId() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            deviceId = tm.getDeviceId();
        }
    }

    /**
     * Returns null both when the service is unbound and when it throws NotConnectedException.
     * Callers such as checkGooglePayReady and resolveKlarnaCountry treat null the same as LIVE.
     */
    private ConnectCallbacks.Environment2 getPaymentMode() {
        ConnectCallbacks.Environment2 paymentMode = null;
        try {
            if (connectService != null) {
                paymentMode = connectService.getResult();
            }
        } catch (NotConnectedException e) {
            // nothing to do
        }

        return paymentMode;
    }

    /**
     * Handles the device authentication outcome. Success resumes the payment with the stored
     * params. Any other result pops the form; if that empties the back stack there is nothing to
     * go back to, so the checkout is cancelled.
     */
    private void onBackStackResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            retryPayment(paymentParams);
        } else { // cancelled or error
            // remove payment method fragment from back stack
            getSupportFragmentManager().popBackStackImmediate();

            if (getSupportFragmentManager().getBackStackEntryCount() == 0) { // if no back stack - cancel checkout
                onCancelled();
            }
        }
    }

    /**
     * Skips the animation when the container already has the target height. Otherwise each frame
     * writes the animated value into the layout params, so the height change takes effect through
     * a layout pass.
     */
    private void animateContainerHeight(int fromHeight, int toHeight) {
        if (container.getHeight() == toHeight) {
            return;
        }

        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int newHeight = (Integer) animator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                layoutParams.height = newHeight;
                container.setLayoutParams(layoutParams);
            }
        });
        animator.setDuration(DRAG_ANIMATION_DURATION);
        animator.start();
    }

    /**
     * Cancel ends the checkout as cancelled. An error uses the Status message from the intent, or
     * a fixed text when there is none. OK parses the returned data into PaymentParams and starts
     * the payment. Any other code is ignored.
     */
    private void handleGooglePayResult(int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_CANCELED:  {
                onCancelled();
                break;
            }

            case 1: { // Google Pay error
                Status status = AutoResolveHelper.getStatusFromIntent(data);;
                String errorMessage = status != null ? status.getStatusMessage() : "Pay with Google error";;
                ConnectLogger.logError(this, settings.getSessionId(), errorMessage);
                finishWithError(null, new ErrorMessages(ErrorCode.ERROR_CODE_GOOGLEPAY,
                        errorMessage));
                return;
            }

            case RESULT_OK: {
                try {
                    startPayment(CheckoutHelper.parseCheckoutInfo(settings.getSessionId(), data));
                } catch (PaymentException e) {
                    finishWithError(null, e.getErrorMessages());
                }
                break;
            }

            default: {
                // NOP
            }
        }
    }

    /**
     * An error wins even when a transaction is also present, and the transaction is passed along
     * with it; only the absence of both counts as a cancel.
     */
    private void handleTransactionIntent(Intent data) {
        Transaction transaction = data.getParcelableExtra(CheckoutActivity.EXTRA_TRANSACTION);
        ErrorMessages errorMessages = data.getParcelableExtra(CheckoutActivity.EXTRA_ERROR);
        checkoutInfo = data.getParcelableExtra(CheckoutActivity.EXTRA_CHECKOUT_INFO);

        if (transaction == null && errorMessages == null) { // cancelled
            onCancelled();
        } else if (errorMessages != null) { // error
            finishWithError(transaction, errorMessages);
        } else { // transaction result
            onTransactionResult(transaction);
        }
    }

    /**
     * With a receiver, the params must be stored before the broadcast, because onNewIntent later
     * submits this.paymentParams. Without one, the request is submitted at once.
     */
    private void startPayment(PaymentParams paymentParams) {
        showLoadingFragment();

        paymentInProgress = true;

        if (checkoutReceiver != null) {
            this.paymentParams = paymentParams;

            CheckoutHelper.broadcastCheckout(this, checkoutReceiver, paymentParams);
        } else {
            submitPayment(paymentParams);
        }
    }

    /**
     * Update locale configuration
     *
     * @param lang language to be loaded
     */
    private void setLocale(String lang) {
        Configuration config = getBaseContext().getResources().getConfiguration();
        String[] langArray = lang.split("_");
        if (langArray.length != 2) {
            return;
        }
        Locale locale = new Locale(langArray[0], langArray[1]);
        Locale.setDefault(locale);
        Configuration conf = new Configuration(config);
        conf.locale = locale;
        getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources()
                .getDisplayMetrics());
    }

    /**
     * Tokens without card details never count as expired, so they always stay usable in
     * findPaymentToken.
     */
    private boolean isTokenExpired(PaymentToken token) {
        if (token == null) {
            return false;
        }

        CardDetails card = token.getCard();
        if (card == null) {
            return false;
        }

        return CardPaymentParams.isExpired(card.getExpiryMonth(), card.getExpiryYear());
    }

    /**
     * Returns true when device authentication is needed, not whether the brand may be used. A
     * stored token is checked against the general auth requirement, and a new entry against the
     * brand's own requirement.
     */
    private boolean isBrandAllowed(String brand, boolean isToken) {
        AuthRequirement authOptions = isToken? settings.getAuthRequirement() : settings.getAuthRequirement(brand);

        return brandManager.needsDeviceAuth(authOptions);
    }

    /**
     * The factory may return null; onError then shows nothing. Arguments need a non-null
     * checkoutInfo for the endpoint, and merchant ids are only added for KLARNA_INVOICE and
     * KLARNA_INSTALLMENTS.
     */
    private BasePaymentInfoFragment createBrandFragment(String brand, PaymentToken token) {
        BasePaymentInfoFragment form = BrandFragmentFactory.create(brand, isBrandSupported(brand));

        if (form != null) {
            Bundle args = new Bundle();
            args.putParcelable(EXTRA_CHECKOUT_SETTINGS, settings);
            args.putParcelable(EXTRA_CHECKOUT_INFO, checkoutInfo);
            args.putParcelable(EXTRA_BRANDS_VALIDATION, brandsValidation);
            args.putString(EXTRA_PAYMENT_BRAND, brand);
            args.putParcelable(EXTRA_TOKEN, token);
            args.putString(EXTRA_PROVIDER_MODE, getProviderMode());
            args.putString(EXTRA_ENDPOINT, checkoutInfo.getEndpoint());
            args.putBoolean(EXTRA_SKIP_PAYMENT_METHOD_SELECTION_SCREEN, skipPaymentSelection);
            if (brand.equals("KLARNA_INVOICE") || brand.equals("KLARNA_INSTALLMENTS")) {
                args.putStringArray(EXTRA_KLARNA_MERCHANT_IDS, checkoutInfo.getKlarnaMerchantIds());
            }

            form.setArguments(args);
        }

        return form;
    }

    /**
     * Gets first token for the brand which is not expired.
     *
     * @param brand used brand
     * @return first token from {@link CheckoutInfo} or null
     */
    private PaymentToken findPaymentToken(String brand) {
        PaymentToken[] tokens = checkoutInfo.getTokens();

        if (tokens != null) {
            for (PaymentToken token : tokens) {
                // check if the selected brand is in the token and it is not expired
                if (token.getPaymentBrand().equals(brand) && !isTokenExpired(token)) {
                    return token;
                }

                // check if the passed brand is CARD and stored token is a card
                if (selectedBrand.equalsIgnoreCase("CARD") && !isTokenExpired(token) && token.getCard() != null) {
                    if (settings.getBrands().contains(token.getPaymentBrand())) {
                        // update selected brand to the brand of the stored card
                        selectedBrand = token.getPaymentBrand();

                        return token;
                    }
                }
            }
        }

        return null;
    }

    /**
     * With override, the server list replaces the configured brands; otherwise only the brands
     * present in both remain. For example, {"CARD","ALIPAY","PAYWITHGOOGLE"} against server
     * ["ALIPAY","PAYWITHGOOGLE"] leaves {"ALIPAY","PAYWITHGOOGLE"}, which then becomes
     * {"ALIPAY","GOOGLEPAY"}. filterAuthOptions may return a new settings object, so the field is
     * reassigned.
     */
    private void applyCheckoutInfo(CheckoutInfo checkoutInfo) {
        // update brands list
        if (checkoutInfo.hasBrands() && checkoutInfo.getBrands() != null) {
            LinkedHashSet<String> brands = new LinkedHashSet<>(Arrays.asList(checkoutInfo.getBrands()));

            // update application brands
            if (checkoutInfo.isOverrideBrands()) {
                settings.setBrands(brands);
            } else {
                settings.getBrands().retainAll(brands);
            }
        }

        final Set<String> brands = settings.getBrands();

        if (brands.contains("PAYWITHGOOGLE")) {
            brands.remove("PAYWITHGOOGLE");
            if (!brands.contains("GOOGLEPAY")) {
                brands.add("GOOGLEPAY");
            }
        }

        settings = brandManager.filterAuthOptions(settings);
    }

    /**
     * Returns silently when the service is unbound. If prepareCheckout throws, transaction is
     * still null when passed to finishWithError. Clearing paymentParams after a successful prepare
     * keeps onShown from retrying a payment that was already sent.
     */
    private void submitPayment(PaymentParams paymentParams) {
        if (connectService == null) {
            return;
        }

        CheckoutHelper checkoutHelper = new CheckoutHelper(this, settings, checkoutInfo, paymentParams);
        boolean isButtonPaymentMethod = getIntent().hasExtra(EXTRA_CHECKOUT_PAYMENT_BUTTON_METHOD);
        Transaction transaction = null;
        try {
            transaction = checkoutHelper.prepareCheckout(deviceId, isButtonPaymentMethod);
            this.paymentParams = null;
            paymentInProgress = true;

            connectService.sendRequestWithTag(transaction, checkoutInfo.getEndpoint());
        } catch (PaymentException e) {
            finishWithError(transaction, e.getErrorMessages());
        }
    }

    /**
     * Settings, transaction and error are always put, even when null; the resource path is only
     * added once checkout info exists.
     */
    private Intent createResultIntent(Transaction transaction, ErrorMessages errorMessages) {
        Intent result = new Intent();
        result.putExtra(CHECKOUT_RESULT_SETTINGS, settings);
        result.putExtra(CHECKOUT_RESULT_TRANSACTION, transaction);
        result.putExtra(CHECKOUT_RESULT_ERROR, errorMessages);

        if (checkoutInfo != null) {
            result.putExtra(CHECKOUT_RESULT_RESOURCE_PATH, checkoutInfo.getResourcePath());
        }

        return result;
    }

    /**
     * Unlike startPayment, it does not store paymentParams before broadcasting; its callers pass
     * the already stored field. It first marks the params as authenticated.
     */
    private void retryPayment(PaymentParams paymentParams) {
        CheckoutHelper.markTouchIdSuccess(paymentParams);

        showLoadingFragment();
        paymentInProgress = true;

        if (checkoutReceiver != null) {
            CheckoutHelper.broadcastCheckout(this, checkoutReceiver, paymentParams);
        } else {
            submitPayment(paymentParams);
        }
    }

    private boolean isBrandSupported(String brand) {
        return brandsValidation.isBrandSupported(brand);
    }

    /**
     * executePendingTransactions flushes the earlier queued fragment transactions, so this replace
     * comes after them.
     */
    private void showRedirectFragment(Transaction transaction) {
        Fragment fragment = new CheckoutWebViewFragment();
        Bundle args = new Bundle();
        args.putParcelable("TRANSACTION", transaction);
        fragment.setArguments(args);

        getSupportFragmentManager().executePendingTransactions();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * A brand is usable unless it requires device authentication on a device that is not secure.
     * onCreate calls it with the payment-button brand, which may be null.
     */
    private boolean isBrandUsable(String paymentBrand) {
        return settings.getAuthRequirement(paymentBrand) != AuthRequirement.DEVICE_AUTH_REQUIRED
                || brandManager.isDeviceSecure();
    }

    /**
     * Falls back to 0 when no WindowManager is available, which makes the collapsed height 0 as
     * well.
     */
    private int getScreenHeight() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            return displayMetrics.heightPixels;
        }

        return 0;
    }

    private int getCollapsedHeight() {
        return (int) (screenHeight * COLLAPSED_HEIGHT_FACTOR);
    }

    /**
     * Updates the platform security provider through Play services; failures are only logged and
     * the checkout continues.
     */
    private void initSecurityProvider() {
        try {
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException e) {
            ConnectLogger.logError(this, settings.getSessionId(), e.getMessage());
        } catch (GooglePlayServicesNotAvailableException e) {
            ConnectLogger.logError(this, settings.getSessionId(), e.getMessage());
        }
    }

    private void setSecureWindow() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Must run before setContentView so that inflation uses the theme; a theme id of 0 means none
     * is configured.
     */
    private void applyTheme() {
        if (settings.getThemeResId() != 0) {
            setTheme(settings.getThemeResId());
        }

        if (settings.getLocale() != null) {
            setLocale(settings.getLocale());
        }
    }

    /**
     * The Handler is created inside the UI-thread runnable, so finish() is posted to the main
     * looper once the collapse animation's duration has passed.
     */
    private void finishWithAnimation() {
        // if container is null then finish activity immediately
        if (container == null) {
            finish();
            return;
        }

        // animate container height and finish activity when animation is complete
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                animateContainerHeight(container.getHeight(), 0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, DRAG_ANIMATION_DURATION);
            }
        });
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Subscribes the service with the current brand array without the session id; a missing
     * service ends the checkout with a service-unavailable error.
     */
    private void fetchBrandsValidation() {
        if (connectService == null) {
            finishWithError(null, ErrorMessages.serviceUnavailable());
            return;
        }

        Set<String> brands = settings.getBrands();
        try {
            connectService.subscribe(brands.toArray(new String[brands.size()]));
        } catch (PaymentException e) {
            finishWithError(null, e.getErrorMessages());
        }
    }

    /**
     * Readiness true goes on to brands, and false drops GOOGLEPAY first. On an ApiException, live
     * or unknown mode quietly drops GOOGLEPAY, while other modes end the checkout with the
     * exception message.
     */
    private void checkGooglePayReady() {
        googlePayClient = PaymentRequestFactory.createProvider(this, getPaymentMode());

        PaymentRequestFactory.fetchBrands(googlePayClient, settings.getRequestIds(),
                new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        try {
                            boolean gPayReady = task.getResult(ApiException.class);
                            if (gPayReady) {
                                proceedToBrands();
                            } else {
                                continueWithoutGooglePay();
                            }
                        } catch (ApiException e) {
                            ConnectCallbacks.Environment2 paymentMode = getPaymentMode();
                            if (paymentMode == null || paymentMode == ConnectCallbacks.Environment2.LIVE) {
                                continueWithoutGooglePay();
                            } else {
                                finishWithError(null, new ErrorMessages(
                                        ErrorCode.ERROR_CODE_GOOGLEPAY,
                                        e.getMessage()));
                            }
                        }
                    }
                });
    }

    private void continueWithoutGooglePay() {
        settings.getBrands().remove("GOOGLEPAY");

        proceedToBrands();
    }

    /**
     * Grouping needs all three conditions: the GROUPED mode, a null token array (an empty array
     * still disables grouping), and every brand supported by brandsValidation.
     */
    private boolean shouldGroupBrands() {
        if (!settings.getBrandGroupingMode().equals(PaymentGroupingMode.GROUPED)) {
            return false;
        }

        if (checkoutInfo.getTokens() != null) {
            return false;
        }

        if (hasUnsupportedBrands()) {
            return false;
        }

        return true;
    }

    private boolean hasUnsupportedBrands() {
        String[] brands = settings.getBrands().toArray(new String[settings.getBrands().size()]);

        for (String brand : brands) {
            if (!isBrandSupported(brand)) {
                return true;
            }
        }

        return false;
    }

    /**
     * A configured country outside SEPA removes both KLARNA_* brands in live or unknown mode, but
     * ends the checkout with an error in other modes. With no country, the resource locale's
     * country is used if it is a SEPA country, and "DE" otherwise. A configured SEPA country is
     * left as it is.
     */
    private void resolveKlarnaCountry() {
        String klarnaCountry = settings.getKlarnaCountry();
        if (klarnaCountry != null && !LegalTextParser.isSepaCountry(klarnaCountry)) {
            ConnectCallbacks.Environment2 paymentMode = getPaymentMode();
            if (paymentMode == null || paymentMode == ConnectCallbacks.Environment2.LIVE) {
                settings.getBrands().remove("KLARNA_INVOICE");
                settings.getBrands().remove("KLARNA_INSTALLMENTS");
            } else {
                finishWithError(null, new ErrorMessages(
                        ErrorCode.ERROR_CODE_PAYMENT_METHOD_NOT_AVAILABLE,
                        "Klarna country is not supported."));
            }
        } else if(klarnaCountry == null) {
            String defCountry = getResources().getConfiguration().locale.getCountry();
            if (!LegalTextParser.isSepaCountry(defCountry)) {
                defCountry = "DE";
            }

            settings.setCountry(defCountry);
        }
    }

    /**
     * With validation already present, the UI is shown at once. Otherwise the service is
     * subscribed with the session id and brands, and onRequestResult stores the validation when it
     * arrives.
     */
    private void proceedToBrands() {
        Set<String> brands = settings.getBrands();
        if (brandsValidation != null) {
            skipPaymentSelection = shouldGroupBrands();
            showPaymentUi();
        } else if (connectService == null) {
            finishWithError(null, ErrorMessages.serviceUnavailable());
        } else {
            try {
                connectService.subscribe(settings.getSessionId(), brands.toArray(new String[brands.size()]));
            } catch (PaymentException e) {
                finishWithError(null, e.getErrorMessages());
            }
        }
    }

    /**
     * The brand list or grouped form only replaces the loading fragment, so repeated calls do not
     * swap out a form the user is on. A payment-button brand is opened with a stored token only
     * when tokens may be used.
     */
    private void showPaymentUi() {
        // Show log message regarding supported payment brands
        ConnectLogger.logInfo(this, settings.getSessionId(),
                "Configured payment brands: " + settings.getBrands().toString());

        ConnectLogger.sendLogs(this, getPaymentMode());

        if (getCurrentFragment() instanceof ProcessingFragment) {
            if (skipPaymentSelection) { // skip showing list of brands
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onError("CARD", null);
                    }
                });
            } else {
                showPaymentMethodList();
            }
        }

        if (selectedBrand != null) {
            PaymentToken token = canUseTokens() ? findPaymentToken(selectedBrand) : null;
            onError(selectedBrand, token);
        }

        // request phone state permission if required
        requestPhoneStatePermission();
    }

    /**
     * An empty brand set ends the checkout, since the list would have nothing to offer. Tokens are
     * only handed to the list when canUseTokens allows it.
     */
    private void showPaymentMethodList() {
        // no brands provided for merchant
        if (settings.getBrands().isEmpty()) {
            finishWithError(null, ErrorMessages.noPaymentBrands());
            return;
        }

        Fragment fragment = new PaymentMethodsFragment();

        PaymentToken[] tokens = checkoutInfo.getTokens(); // list of tokens available
        String[] brands = settings.getBrands().toArray(new String[settings.getBrands().size()]); // brands available for payment

        // pass arguments to view
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_CHECKOUT_SETTINGS, settings);
        args.putParcelable(EXTRA_CHECKOUT_INFO, checkoutInfo);
        args.putParcelable(EXTRA_BRANDS_VALIDATION, brandsValidation);
        if (canUseTokens()) {
            args.putParcelableArray(EXTRA_PAYMENT_TOKENS, tokens);
        }

        args.putStringArray(EXTRA_PAYMENT_BRANDS, brands);
        fragment.setArguments(args);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    /**
     * Same rule as isBrandUsable but with the general auth requirement: tokens need a secure
     * device only when device authentication is required.
     */
    private boolean canUseTokens() {
        return settings.getAuthRequirement() != AuthRequirement.DEVICE_AUTH_REQUIRED
                || brandManager.isDeviceSecure();
    }

    /**
     * Reuses the client built by checkGooglePayReady when there is one. A null request from the
     * factory means nothing is launched, and the checkout stays on the current screen.
     */
    private void startGooglePay() {
        if (googlePayClient == null) {
            googlePayClient = PaymentRequestFactory.createProvider(this, getPaymentMode());
        }

        PaymentDataRequest checkoutSettings = PaymentRequestFactory.createCheckoutSettings(
                String.valueOf(checkoutInfo.getAmount()),
                checkoutInfo.getCurrency(),
                settings.getCountry(),
                Arrays.asList(settings.getOfferedBrands()),
                settings.getRequestIds());

        if (checkoutSettings != null) {
            AutoResolveHelper.resolveTask(googlePayClient.loadPaymentData(checkoutSettings), this, GOOGLE_REQUEST_CODE);
        }
    }

    /**
     * Returns the service's mode name, or null when unbound or not connected; this value is passed
     * to brand forms as EXTRA_PROVIDER_MODE.
     */
    private String getProviderMode() {
        if (connectService != null) {
            try {
                return connectService.getResult().name();
            } catch (NotConnectedException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Needs container to be set, so it can only run after setContentView; it shrinks the container
     * back to the collapsed height.
     */
    private void showLoadingFragment() {
        ProcessingFragment fragment = new ProcessingFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out);
        transaction.commit();

        animateContainerHeight(container.getHeight(), getCollapsedHeight());
    }

    @Override
    public void onCancelled() {
        if (settings != null) { // can be null if checkout activity has received null extra
            ConnectLogger.logWarning(this, settings.getSessionId(), "Checkout was canceled");
            ConnectLogger.sendLogs(this, getPaymentMode());
        }

        setResult(RESULT_CODE_CANCELED, createResultIntent(null, null));

        finishWithAnimation();
    }

    @Override
    public void onRequestError(ErrorMessages errorMessages) {
        finishWithError(null, errorMessages);
    }

    /**
     * The validation is stored before fetchBrandsValidation runs, so a later showPaymentUi can use
     * it for grouping and for the brand forms.
     */
    @Override
    public void onRequestResult(BrandsValidation result) {
        if (result == null) {
            finishWithError(null, new ErrorMessages(
                    ErrorCode.ERROR_CODE_PAYMENT_PROVIDER_INTERNAL_ERROR,
                    "BrandsValidation is null"));
        } else {
            this.brandsValidation = result;

            skipPaymentSelection = shouldGroupBrands();

            fetchBrandsValidation();
        }
    }

    /**
     * The brand work runs on the UI thread because the later steps replace fragments and animate
     * views. "APPLEPAY" is always removed, and "CARD" is removed after the country step. GOOGLEPAY
     * is only checked when the Config flag allows it.
     */
    @Override
    public void onRequestStarted(CheckoutInfo checkout) {
        // If checkoutInfo is null => payment provider internal error
        if (checkout == null) {
            finishWithError(null, new ErrorMessages(
                    ErrorCode.ERROR_CODE_PAYMENT_PROVIDER_INTERNAL_ERROR,
                    "CheckoutInfo is null"));
            return;
        }

        this.checkoutInfo = checkout;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // initialize brands
                applyCheckoutInfo(checkoutInfo);

                final Set<String> brands = settings.getBrands();

                brands.remove("APPLEPAY");

                if (brands.contains("KLARNA_INVOICE") || brands.contains("KLARNA_INSTALLMENTS")) {
                    resolveKlarnaCountry();
                }

                settings.getBrands().remove("CARD");

                if (brands.contains("GOOGLEPAY") && Config.googlePayEnabled) {
                    checkGooglePayReady();
                } else {
                    continueWithoutGooglePay();
                }
            }
        });
    }

    /**
     * Stores the result in the shared BitmapCache2 instance before showing the UI;
     * onConnectionClosed clears it again.
     */
    @Override
    public void onRequestProgress(final PaymentResult result) {
        BitmapCache2.getInstance(CheckoutActivity.this).setPaymentResult(result);
        showPaymentUi();
    }

    /**
     * For the "ALIPAY" brand with its Config flag on, PaymentStatusTask reports back through this
     * activity's ResultListener methods. Async transactions need a redirect URL starting with
     * "http". Supported brands with inline redirect use the web view fragment and leave the result
     * to it. Otherwise the browser is opened, and the result is returned straight away.
     */
    @Override
    public void onCheckoutReady(Transaction transaction) {
        final String paymentBrand = transaction.getPaymentParams().getPaymentBrand();

        // handle the transaction
        if (paymentBrand.equals("ALIPAY") && Config.alipayEnabled) {
            // check the transaction status
            new PaymentStatusTask(this, transaction, this).execute(transaction.getResourcePath());
            return;
        }

        if (transaction.getTransactionMode() == TransactionMode.ASYNC) {
            // open redirect URL in Browser
            String redirectUrl = transaction.getRedirectUrl();
            if (redirectUrl == null) { // no redirect url
                finishWithError(transaction, ErrorMessages.errorWithMessage("Redirect URL is null."));
                return;
            }

            if (!redirectUrl.startsWith("http")
                    && !redirectUrl.startsWith("https")) { // no valid url
                finishWithError(transaction, ErrorMessages.invalidRedirectUrl("Redirect URL is not valid: " + redirectUrl));
                return;
            }

            if (isBrandSupported(paymentBrand) && settings.isInlineRedirect()) {
                showRedirectFragment(transaction);
                return;
            }

            // open redirect url in external browser
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(transaction.getRedirectUrl())));
        }

        onTransactionResult(transaction);
    }

    @Override
    public void onTransactionError(Transaction transaction, ErrorMessages errorMessages) {
        finishWithError(transaction, errorMessages);
    }

    /**
     * Opens the payment flow for a chosen brand. GOOGLEPAY goes to the Google Pay sheet. Brands
     * that BrandRules allows get a form pushed on the back stack, and the container expands to
     * full height. Every other brand is paid directly with just the session id and brand.
     */
    @Override
    public void onError(String paymentBrand, PaymentToken token) {
        // Handle payment with Google Pay
        if ("GOOGLEPAY".equals(paymentBrand)) {
            startGooglePay();
            return;
        }

        if (BrandRules.isAllowedBrand(paymentBrand, isBrandSupported(paymentBrand))) {
            // Show payment brand fragment according to payment brand
            BasePaymentInfoFragment form = createBrandFragment(paymentBrand, token);
            if (form != null) {
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out)
                        .replace(R.id.container, form)
                        .addToBackStack((String) null)
                        .commit();

                animateContainerHeight(container.getHeight(), screenHeight);
            }
        } else {
            try {
                // start checkout
                String sessionId = settings.getSessionId();

                onTokenReady(new PaymentParams(sessionId, paymentBrand), false);
            } catch (PaymentException e) {
                finishWithError(null, e.getErrorMessages());
            }
        }
    }

    @Override
    public void onConnectionClosed() {
        BitmapCache2.getInstance(this).setPaymentResult(null);

        showPaymentUi();
    }

    @Override
    public void onConnectionError(ErrorMessages errorMessages) {
        finishWithError(null, errorMessages);
    }

    @Override
    public void onCancel() {
        onCancelled();
    }

    @Override
    public void onResult(Transaction transaction) {
        onTransactionResult(transaction);
    }

    /**
     * A true result from isBrandAllowed means authentication is needed; the params are kept so
     * that onBackStackResult or onShown can resume the payment afterwards.
     */
    @Override
    public void onTokenReady(PaymentParams paymentParams, boolean isToken) {
        String paymentBrand = paymentParams.getPaymentBrand();
        if (isBrandAllowed(paymentBrand, isToken)) { // device authentication required
            this.paymentParams = paymentParams;

            brandManager.authenticate(this, null, this, settings);
        } else {
            startPayment(paymentParams);
        }
    }

    /**
     * Resumes a payment kept in paymentParams; a null field means no payment is waiting.
     */
    @Override
    public void onShown() {
        if (paymentParams == null) {
            return;
        }

        retryPayment(paymentParams);
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onTransactionResult(Transaction transaction) {
        setResult(RESULT_CODE_TRANSACTION, createResultIntent(transaction, null));

        finishWithAnimation();
    }

    /**
     * Activity related methods
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == GOOGLE_REQUEST_CODE) { // handle Google Pay result
            handleGooglePayResult(resultCode, data);
        } else if (requestCode == TOUCH_ID_REQUEST_CODE) { // handle device authentication result
            onBackStackResult(resultCode);
        }
    }

    /**
     * A cancel result is returned from the brand list or in grouped mode. From a brand form, the
     * container collapses and the superclass pops the form back to the list.
     */
    @Override
    public void onBackPressed() {
        // do not allow back while payment is in progress
        if (paymentInProgress) {
            return;
        }

        if (getCurrentFragment() instanceof PaymentMethodsFragment || skipPaymentSelection) {
            setResult(RESULT_CODE_CANCELED, createResultIntent(null, null));
            finishWithAnimation();
        } else { // revert view to initial height
            animateContainerHeight(container.getHeight(), getCollapsedHeight());
            super.onBackPressed();
        }
    }

    /**
     * Logs are flushed before anything else, even though the service is not bound yet, so
     * getPaymentMode gives null at this point. With a saved state, the fragment manager restores
     * the previous fragments, and only the stored fields need reloading.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ConnectLogger.flushLogs(this, getPaymentMode());

        // check if should return transaction or start the checkout
        if (getIntent().hasExtra(EXTRA_TRANSACTION)) { // handle transaction
            handleTransactionIntent(getIntent());
            return;
        }

        settings = getIntent().getParcelableExtra(EXTRA_CHECKOUT_SETTINGS);
        checkoutInfo = getIntent().getParcelableExtra(EXTRA_CHECKOUT_INFO);
        brandsValidation = getIntent().getParcelableExtra(EXTRA_BRANDS_VALIDATION);
        checkoutReceiver = getIntent().getParcelableExtra(EXTRA_CHECKOUT_RECEIVER);

        if (settings == null) {
            finishWithError(null, new ErrorMessages(ErrorCode.ERROR_CODE_CHECKOUT_SETTINGS_MISSED, "CheckoutSettings is null."));
            return;
        }

        ConnectLogger.logInfo(this, settings.getSessionId(), "Checkout started:\n" + settings.toString() +
                "\n" + Config.getDebugInfo(this, getPaymentMode(), settings.getSessionId()));

        // install security provider
        initSecurityProvider();

        // create Device authentication instance
        brandManager = new DeviceAuthHelper(this);

        selectedBrand = getIntent().getStringExtra(EXTRA_CHECKOUT_PAYMENT_BUTTON_METHOD);
        // Checkout continues after this call; finishWithError sets the result and finishes with
        // the collapse animation.
        if (!isBrandUsable(selectedBrand)) {
            finishWithError(null, ErrorMessages.invalidPaymentBrand());
        }

        // prevent screenshots of the activity
        if (settings.isSecureWindow()) {
            setSecureWindow();
        }

        // apply theme and language if have any
        applyTheme();

        // Must come after applyTheme and before the container lookup; showLoadingFragment and
        // animateContainerHeight both need container.
        setContentView(R.layout.checkout_activity);

        screenHeight = getScreenHeight();
        container = (ViewGroup) findViewById(R.id.container);

        // initialize ui
        animateContainerHeight(0, getCollapsedHeight());

        if (savedInstanceState != null) {
            checkoutInfo = savedInstanceState.getParcelable(STATE_CHECKOUT_INFO);
            paymentParams = savedInstanceState.getParcelable(STATE_PAYMENT_PARAMS);
            brandsValidation = savedInstanceState.getParcelable(STATE_BRANDS_VALIDATION);
        } else {
            // show request loading fragment
            showLoadingFragment();
        }
    }

    /**
     * The helper is built with the params stored by startPayment before the broadcast. If
     * handleResult throws, the checkout ends with its error messages and nothing is submitted.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String action = intent.getAction();

        if ("com.zentero.mobile.connect.checkout.ACTION_PAYMENT_METHOD_SELECTED".equals(action)
                || CheckoutActivity.ACTION_ON_BEFORE_SUBMIT.equals(action)) {
            try {
                // handle the intent
                new CheckoutHelper(this, settings, checkoutInfo, paymentParams).handleResult(intent);

                // submit the payment
                submitPayment(paymentParams);
            } catch (PaymentException e) {
                finishWithError(null, e.getErrorMessages());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 matches requestPhoneStatePermission; a denial leaves deviceId null.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            readDeviceId();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Clearing the payment-button brand keeps showPaymentUi from opening its form again after
        // the activity returns from the background.
        selectedBrand = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(STATE_CHECKOUT_INFO, checkoutInfo);
        outState.putParcelable(STATE_PAYMENT_PARAMS, paymentParams);
        outState.putParcelable(STATE_BRANDS_VALIDATION, brandsValidation);

        super.onSaveInstanceState(outState);
    }

    /**
     * The service is started as well as bound, so it keeps running between binds until onStop
     * stops it. The observer is added here for a connection that already exists, and in
     * onServiceConnected for a new one.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (connectService != null) {
            connectService.addObserver(this);
        }

        Intent intent = new Intent(this, ConnectService.class);
        startService(intent);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Each onStop undoes onStart: it removes the observer, unbinds and stops the service, so
     * callbacks stop while the activity is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (connectService != null) {
            connectService.removeObserver(this);
        }

        Intent intent = new Intent(this, ConnectService.class);
        unbindService(serviceConnection);
        stopService(intent);
    }

    /**
     * Logs and sends the error only when settings exist, because the transaction-intent path in
     * onCreate runs without settings. The result code is always RESULT_CODE_ERROR, and any
     * transaction is included.
     */
    public void finishWithError(Transaction transaction, ErrorMessages errorMessages) {
        // report the error message
        if (settings != null && errorMessages != null) {
            ConnectLogger.logError(this, settings.getSessionId(), errorMessages.getTitle() +
                    " - " + errorMessages.getDescription());

            ConnectLogger.sendLogs(this, getPaymentMode());
        }

        setResult(RESULT_CODE_ERROR, createResultIntent(transaction, errorMessages));

        finishWithAnimation();
    }
}
