/*
 * Shows the chat for one ride between a driver and a passenger and lets the user post messages.
 * The "getUserType" extra, "D" or any other value, picks the driver or passenger endpoints for
 * both loading and sending; onCreate throws if the extra is missing. onCreate fills the header
 * from whichever of several extras is present and then loads the conversation. Each load replaces
 * the whole message list and stores groupChatId, which sending needs. Between onResume and onPause
 * the activity is registered with MyFcmWorkManager, and incoming chat events then reach onResult,
 * which reloads the messages on the UI thread.
 */
package com.melrivia.android.user_interface.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.melrivia.android.R;
import com.melrivia.android.cloud_messaging.MyFcmWorkManager;
import com.melrivia.android.models.SingleTripData;
import com.melrivia.android.models.TripDetailsModel;
import com.melrivia.android.models.TripDetialsUserSide;
import com.melrivia.android.models.Userbooked;
import com.melrivia.android.user_interface.adapter.recycler_adapters.ChatConversationAdapter;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.BaseResponse;
import com.melrivia.android.web_services.responses.GetChatDetailsResponse;
import com.squareup.picasso.Picasso;

import unnamed.ActivityNavigator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.BaseActivity;
import unnamed.NetworkUtils;
import unnamed.PreferenceManager;
import unnamed.ProfileBindingBase;
import unnamed.StringCallback;
import unnamed.StringDateUtils;

public class ChatConversationActivity extends BaseActivity implements StringCallback {
    /**
     * These ids are set only when the "userid" extra is present; otherwise they stay null and are
     * passed as null to every chat call.
     */
    String rideId;
    String userId;
    String ridePointId;
    /**
     * Null until the first successful load, and refreshed on each load after that. sendMessage
     * sends whatever value it holds at that moment.
     */
    String groupChatId;
    private ChatConversationAdapter chatAdapter;
    private ProfileBindingBase binding;
    private TripDetialsUserSide tripDetails;
    private Userbooked userBooked;
    public String pendingMessage="";

    private void sendMessage(final View view) {
        // Text that is empty or only whitespace is rejected before the network check. The same
        // trimmed text is used for this check and for the send.
        if (StringDateUtils.hasValue(binding.etMessage.getText().toString().trim())) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                Callback<BaseResponse> callback = new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> apiCall, Response<BaseResponse> apiResponse) {
                        // On a confirmed send, progress is not hidden here: loadConversation shows
                        // it again and its own callback hides it. Every failure branch hides it
                        // directly.
                        if (apiResponse.isSuccessful()) {
                            if (apiResponse.body().isSuccess()) {
                                // The input is cleared only after the server confirms the send, so
                                // a failed send leaves the text in place for another try.
                                binding.etMessage.setText("");
                                loadConversation();
                            } else {
                                Log.d("mytag", "onResponse: "+ apiResponse.body().getMessage());
                                hideProgress();
                            }
                        } else {
                            Log.d("mytag", "onResponse: "+ apiResponse.errorBody());
                            hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> apiCall, Throwable t) {
                        hideProgress();
                        showMessage(getString(R.string.something_went_wrong));
                        Log.d("mytag", "onFailure: "+t.getMessage());
                    }
                };
                Call<BaseResponse> response;
                showProgress(false);

                // This is the same user-type check used by loadConversation: "D" uses the driver
                // endpoint and any other value uses the user endpoint.
                if(getIntent().getStringExtra("getUserType").equals("D")){
                    response = WebServiceHelper.sendMessage(groupChatId, userId,rideId,binding.etMessage.getText().toString().trim(), ridePointId);
                }else {
                    response = WebServiceHelper.sendUserMessage(groupChatId, userId,rideId,binding.etMessage.getText().toString().trim(), ridePointId);
                }
                response.enqueue(callback);
            } else {
                showMessage(getString(R.string.message_no_internet_connection));
            }
        } else {
            showMessage(getString(R.string.error_message_rider_location_empty));
        }
    }

    private void setupSendButton() {
        binding.ivSend.setOnClickListener(view -> ChatConversationActivity.this.sendMessage(view));
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvChat.setLayoutManager(layoutManager);

        chatAdapter = new ChatConversationAdapter(currentActivity,getIntent().getStringExtra("getUserType"));
        binding.rvChat.setAdapter(chatAdapter);
    }

    /**
     * For a chat opened from a push, SplashActivity is started before this screen closes.
     * super.onBackPressed is called directly because this class's onBackPressed would only post
     * exitChat again.
     */
    private void exitChat() {
        if (getIntent().getBooleanExtra("isFromPush", false)) {
            startActivity(new Intent(this, SplashActivity.class));
        }
        super.onBackPressed();
    }

    public void loadConversation() {
        if (NetworkUtils.isNetworkAvailable(this)) {

            Callback<GetChatDetailsResponse> callback = new Callback<GetChatDetailsResponse>() {
                @Override
                public void onResponse(Call<GetChatDetailsResponse> apiCall, Response<GetChatDetailsResponse> apiResponse) {
                    // Progress is hidden first, so every response branch closes it, including the
                    // unsuccessful ones.
                    hideProgress();
                    if (apiResponse.isSuccessful()) {

                        if (apiResponse.body().isSuccess()) {
                            // A value of 0 hides the input row. No later load turns it back on, so
                            // it stays hidden for the rest of this activity's life.
                            if(apiResponse.body().getData().getIsChatAllow()==0){
                                binding.etMessage.setEnabled(false);
                                binding.llMessage.setVisibility(View.GONE);
                            }
                            Log.d("mytag", "onResponse: "+ apiResponse.body().getData().getIGroupChatId());
                            groupChatId=String.valueOf(apiResponse.body().getData().getIGroupChatId());
                            binding.tvStartPoint.setText(apiResponse.body().getData().getRideData().getvStartPoint());
                            binding.tvEndPoint.setText(apiResponse.body().getData().getRideData().getvEndPoint());
                            // Clearing before adding makes each load replace the list, so repeated
                            // reloads from pushes or sends never duplicate messages.
                            chatAdapter.clearMessages();
                            chatAdapter.addMessages(apiResponse.body().getData().getMessage());

                            try {
                                // Scrolls only when there are at least two messages, to the last
                                // index; for example, 5 messages scroll to position 4. With zero
                                // or one message the list stays at the top.
                                if(apiResponse.body().getData().getMessage().size()>1) {
                                    binding.rvChat.scrollToPosition(apiResponse.body().getData().getMessage().size() - 1);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        } else {
                            Log.d("mytag", "onResponse: "+ apiResponse.body().getMessage());
                        }
                    } else {
                        Log.d("mytag", "onResponse: "+ apiResponse.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<GetChatDetailsResponse> apiCall, Throwable t) {
                    hideProgress();
                    Log.d("mytag", "onFailure: "+t.getMessage());
                }
            };

            Call<GetChatDetailsResponse> response;
            showProgress(false);
            if(getIntent().getStringExtra("getUserType").equals("D")){
                response = WebServiceHelper.getChatDetailsResponseCall(userId,rideId, ridePointId);
            }else {
                response = WebServiceHelper.getChatDetailsUserResponseCall(userId,rideId,ridePointId);
            }
            response.enqueue(callback);
        } else {
            showMessage(getString(R.string.message_no_internet_connection));
        }
    }


    @Override
    public void onResult(String message) {
        // The message text is ignored. The reload is posted to the UI thread because
        // loadConversation updates views and the progress indicator.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadConversation();
            }
        });
    }

    public void onToolbarBack() {
        onBackPressed();
    }

    /**
     * A chat message arrived while this conversation is open: the messages reload.
     */
    public void onChatMessage() {
        loadConversation();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return superDispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Posting moves exitChat out of the back-key dispatch and runs it on a later pass of the
        // main looper.
        new Handler().post(() -> ChatConversationActivity.this.exitChat());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_new_conversation);
        logScreenView(getIntent().getStringExtra("getUserType").equals("D") ? "ChatDriver" : "ChatPassenger",
                getIntent().getStringExtra("getUserType").equals("D") ? "ChatDriver" : "ChatPassenger");



        // The extras "rideid" and "ridePointId" are read only together with "userid", so a launch
        // must supply all three to give the web calls their ids.
        if (getIntent().hasExtra("userid")) {
            userId = getIntent().getExtras().getString("userid");
            rideId = getIntent().getExtras().getString("rideid");
            ridePointId=getIntent().getExtras().getString("ridePointId");
        }

        // The header comes from the first of these extras found: "userbooked", "tripDetails",
        // "singleTripData", "tripResponse", and otherwise separate name, image and rating extras.
        // Each branch also hands an image URL to PreferenceManager.setOppnetImage.
        if (getIntent().hasExtra("userbooked")) {
            userBooked = (Userbooked) getIntent().getExtras().get("userbooked");
            Picasso.with(currentActivity).load(userBooked.getVImage()).placeholder(R.drawable.driver_default_image).resize(200, 200).centerCrop().into(binding.ivProfile);
            binding.tvName.setText(""+userBooked.getName());
            binding.tvVehicleNumber.setText("");
            if(userBooked.getIUserAvgStar()!=null&&!userBooked.getIUserAvgStar().equalsIgnoreCase("0"))
            {
                binding.tvRating.setVisibility(View.GONE);
                binding.tvRating.setText(""+userBooked.getIUserAvgStar());
            }else {
                binding.tvRating.setVisibility(View.GONE);
                binding.tvRating.setText(""+userBooked.getIUserAvgStar());
            }

            PreferenceManager.getInstance().setOppnetImage(userBooked.getVImage());


        }
        else if(getIntent().hasExtra("tripDetails"))
        {
            // "userbooked" and "tripDetails" arrive as serialised objects read with get() and
            // cast. "singleTripData" and "tripResponse" arrive as JSON strings decoded with Gson.
            tripDetails=(TripDetialsUserSide) getIntent().getExtras().get("tripDetails");
            Picasso.with(currentActivity).load(tripDetails.getVImage()).placeholder(R.drawable.driver_default_image).resize(200, 200).centerCrop().into(binding.ivProfile);
            if(getIntent().getStringExtra("getUserType").equals("D")) {
                binding.tvName.setText("" + tripDetails.getName());
            }else {
                binding.tvName.setText("" + tripDetails.getName());
            }
            if(tripDetails.getIUserAvgStar()!=null&&!tripDetails.getIUserAvgStar().equalsIgnoreCase("0"))
            {
                binding.tvRating.setVisibility(View.GONE);
                binding.tvRating.setText(""+tripDetails.getIUserAvgStar());
            }else {
                binding.tvRating.setVisibility(View.GONE);
                binding.tvRating.setText(""+tripDetails.getIUserAvgStar());
            }

            if(tripDetails.getVPlateno()!=null&&!tripDetails.getVPlateno().isEmpty()){
                binding.tvVehicleNumber.setText(""+tripDetails.getVPlateno());
            }else{
                binding.tvVehicleNumber.setText(" ");
            }
            PreferenceManager.getInstance().setOppnetImage(tripDetails.getVImage());
        }
        else if (getIntent().hasExtra("singleTripData")){
            SingleTripData data = new Gson().fromJson(getIntent().getStringExtra("singleTripData"),SingleTripData.class);
            Picasso.with(currentActivity).load(data.getDriverdetails().getvImage()).resize(200,200).centerCrop().placeholder(R.drawable.driver_default_image).into(binding.ivProfile);
            binding.tvName.setText(""+ data.getDriverdetails().getFullname());
            if(data.getDriverdetails().getAvgRating()!=null&&!data.getDriverdetails().getAvgRating().equalsIgnoreCase("0"))
            {
                binding.tvRating.setVisibility(View.GONE);
                binding.tvRating.setText(""+data.getDriverdetails().getAvgRating());
            }else {
                binding.tvRating.setVisibility(View.GONE);
                binding.tvRating.setText(""+data.getDriverdetails().getAvgRating());
            }


            if(data.getDriverdetails().getvPlateno()!=null&&!data.getDriverdetails().getvPlateno().isEmpty()){
                binding.tvVehicleNumber.setText(""+data.getDriverdetails().getvPlateno());
            }else{
                binding.tvVehicleNumber.setText(" ");
            }

            PreferenceManager.getInstance().setOppnetImage(data.getDriverdetails().getvImage());

        }else if(getIntent().hasExtra("tripResponse"))
        {
            TripDetailsModel model=new Gson().fromJson(getIntent().getStringExtra("tripResponse"), TripDetailsModel.class);
            // For a driver, the header shows the passenger's first and last name and vImage. For
            // any other user type it shows the driver's name and driver image.
            if(getIntent().getStringExtra("getUserType").equals("D")) {
                binding.tvName.setText(model.getVFirstName()+" "+model.getVLastName());
                binding.tvRating.setText(""+model.getIUserAvgStar());
                if(model.getIUserAvgStar()!=null&&model.getIUserAvgStar().intValue()!=0)
                {
                    binding.tvRating.setVisibility(View.GONE);
                    binding.tvRating.setText(""+model.getIUserAvgStar());
                }else {
                    binding.tvRating.setVisibility(View.GONE);
                    binding.tvRating.setText(""+model.getIUserAvgStar());
                }

                PreferenceManager.getInstance().setOppnetImage(model.getVImage());
                Picasso.with(currentActivity).load(model.getVImage()).placeholder(R.drawable.driver_default_image).into(binding.ivProfile);


            }else {
                binding.tvName.setText(model.getDriverName());
                if(model.getIUserAvgStar()!=null&&model.getIUserAvgStar().intValue()!=0)
                {
                    binding.tvRating.setVisibility(View.GONE);
                    binding.tvRating.setText(""+model.getIUserAvgStar());
                }else {
                    binding.tvRating.setVisibility(View.GONE);
                    binding.tvRating.setText(""+model.getIUserAvgStar());
                }

                PreferenceManager.getInstance().setOppnetImage(model.getVImage());
                Picasso.with(currentActivity).load(model.getDriverImage()).resize(200,200).centerCrop().placeholder(R.drawable.driver_default_image).into(binding.ivProfile);


            }
            if(model.getVehicleNumber()!=null&&!model.getVehicleNumber().isEmpty()){
                binding.tvVehicleNumber.setText(""+model.getVehicleNumber());
            }else{
                binding.tvVehicleNumber.setText(" ");
            }

            Picasso.with(currentActivity).load(getIntent().getStringExtra("getUserType").equals("D") ? model.getVImage() : model.getDriverImage()).resize(200,200).centerCrop().placeholder(R.drawable.driver_default_image).into(binding.ivProfile);

            PreferenceManager.getInstance().setOppnetImage(model.getVImage());


        }else{

            // This path needs the "username" and "userRating" extras. A missing "userRating"
            // throws at equalsIgnoreCase because it sits outside the try block, while image errors
            // are caught.
            binding.tvName.setText(getIntent().getExtras().getString("username"));
            try {
                PreferenceManager.getInstance().setOppnetImage(getIntent().getExtras().getString("from_image_url"));
                Picasso.with(currentActivity).load(getIntent().getExtras().getString("from_image_url")).resize(200,200).centerCrop().placeholder(R.drawable.driver_default_image).into(binding.ivProfile);
            }catch (Exception e){
                e.printStackTrace();
            }
            if(getIntent().getExtras().getString("userRating").equalsIgnoreCase("0"))
            {
                binding.tvRating.setVisibility(View.GONE);
            }else {
                binding.tvRating.setVisibility(View.GONE);
                binding.tvRating.setText(getIntent().getExtras().getString("userRating"));
            }
        }

        // The toolbar, send button and adapter are set up before loadConversation, because its
        // callback writes into chatAdapter and would fail on a null adapter.
        setupToolbar(getString(R.string.tv_charts), Gravity.START);
        setupSendButton();
        setupRecyclerView();
        loadConversation();
    }

    @Override
    public void onDestroy() {
        ActivityNavigator.hideKeyboard(this);
        binding.unbind();
        super.onDestroy();
        MyFcmWorkManager.setChatListener(null, null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadConversation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered only while the activity is in the foreground. Nothing reloads
        // on resume, so messages that arrived while paused appear on the next load.
        MyFcmWorkManager.setChatListener(this, "");
    }

    @Override
    public void onPause() {
        super.onPause();
        MyFcmWorkManager.setChatListener(null, null);
    }
}
