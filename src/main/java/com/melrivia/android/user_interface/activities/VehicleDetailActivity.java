/*
 * Shows and edits the signed-in user's vehicle: make, vehicle type, model, colour, year, plate
 * number, luggage preference and a photo. onCreate binds the views and seeds each spinner list
 * with a prompt at index 0, then requests the option lists from the web service. The response
 * fills those lists, and populateForm preselects the user's saved values. Spinner listeners keep
 * makeId, vehicleTypeId, colorId and year in step with the selections, and submitVehicle validates
 * the form and sends those fields plus any cropped image. The photo goes through a permission
 * check, a camera-or-gallery dialog, the picker and then the cropper, whose result lands in
 * imageFile.
 */
package com.melrivia.android.user_interface.activities;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrivia.android.R;
import com.melrivia.android.models.User;
import com.melrivia.android.views.XAutcompleteEditText;
import com.melrivia.android.views.XButton;
import com.melrivia.android.views.XEditText;
import com.melrivia.android.web_services.CarColor;
import com.melrivia.android.web_services.CarMake;
import com.melrivia.android.web_services.CarModel;
import com.melrivia.android.web_services.CarVehicleType;
import com.melrivia.android.web_services.VehicleDetailResponse;
import com.melrivia.android.web_services.WebServiceHelper;
import com.melrivia.android.web_services.responses.UserResponse;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CarColorAdapter;
import unnamed.CarMakeAdapter;
import unnamed.CarVehicleTypeAdapter;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.DefaultCallback;
import unnamed.NetworkUtils;
import unnamed.ProfileManager;
import unnamed.StringAdapter;
import com.squareup.picasso.Picasso;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleDetailActivity extends BaseActivity {

    @BindView(R.id.form_with_toolbar_avatar_image)
    ImageView iv_image;
    @BindView(R.id.luggage_no_tv)
    TextView luggageNoTv;
    @BindView(R.id.luggage_yes_tv)
    TextView luggageYesTv;
    @BindView(R.id.btn_next)
    XButton btn_next;
    @BindView(R.id.layout_vehicletype)
    LinearLayout layout_vehicletype;
    @BindView(R.id.layout_brand)
    LinearLayout layout_brand;
    @BindView(R.id.layout_color)
    LinearLayout layout_color;
    @BindView(R.id.layout_year)
    LinearLayout layout_year;
    @BindView(R.id.spinner_vehicle_type)
    Spinner spinner_vehicle_type;
    @BindView(R.id.spinner_brand_name)
    Spinner spinner_brand_name;
    @BindView(R.id.spinner_year)
    Spinner spinner_year;
    @BindView(R.id.car_model_et)
    XAutcompleteEditText car_model_et;
    @BindView(R.id.spinner_color)
    Spinner spinner_color;
    @BindView(R.id.et_vehicle_number)
    XEditText et_vehicle_number;
    /**
     * Adapters over the shared lists below. loadVehicleOptions changes the lists and then notifies
     * these adapters, so each adapter must already be set before its response arrives.
     */
    private CarColorAdapter colorAdapter;
    private StringAdapter yearAdapter;
    private CarMakeAdapter brandAdapter;
    private CarVehicleTypeAdapter vehicleTypeAdapter;

    /**
     * Each list holds a prompt entry at index 0, so server item k sits at spinner position k + 1.
     */
    ArrayList<CarMake> carMakes = new ArrayList<>();
    /**
     * Names of the models of the chosen make, offered as autocomplete suggestions in car_model_et.
     */
    ArrayList<String> carModelNames = new ArrayList<>();
    ArrayList<String> years = new ArrayList<>();
    ArrayList<CarVehicleType> vehicleTypes = new ArrayList<>();
    ArrayList<CarColor> colors = new ArrayList<>();
    boolean modelSelected = false;
    /**
     * Cropped photo to upload. It stays null until a crop succeeds and is passed to addVehicle as
     * it is.
     */
    File imageFile = null;
    /**
     * -1 means no selection. The spinner listeners reset the id to -1 when the prompt at position
     * 0 is picked, and populateForm sets the saved ids. An empty year means the same.
     */
    int makeId = -1;
    int modelId = -1;
    int vehicleTypeId = -1;
    int colorId = -1;
    String year = "";
    int lastSelectedIndex = -1;
    int modelPosition = -1;
    /**
     * Opens the cropper with a rectangular frame; its result comes back to onActivityResult.
     */
    private void cropImage(Uri uri) {

        CropImage.activity(uri).setCropShape(CropImageView.CropShape.RECTANGLE).start(this);
    }

    /**
     * Opens the year dropdown as if the spinner itself were tapped, so the whole row acts as the
     * control. The brand, vehicle type and colour openers below work the same way.
     */
    private void openYearSpinner(View view) {
        spinner_year.performClick();
    }

    /**
     * Preselects the signed-in user's saved values in the form. A match at list index i becomes
     * spinner position i + 1 because of the prompt at 0; for example, a user make matching
     * cars.get(2) selects brand position 3. An id with no match leaves position 0, the prompt. The
     * lists read here come from the same response that filled the spinner lists, so the positions
     * line up. Does nothing when no user is stored.
     */
    private void populateForm(VehicleDetailResponse detailResponse) {
        User user = ProfileManager.getUser();
        if (user == null) return;
        ArrayList<CarMake> cars = detailResponse.getCarmake();

        ArrayList<CarColor> colorArrayList = detailResponse.getCarcolor();
        ArrayList<String> yearList = detailResponse.getYear();
        ArrayList<CarVehicleType> vehicleTypesList = detailResponse.getCarVehicleType();
        int carMake = 0;
        int vehicleType = 0;
        int color = 0;
        int year = 0;
        modelPosition = 0;

        try {
            // Shows the saved vehicle photo, or the placeholder while loading or on error.
            // Exceptions here are only printed, so the rest of the form still fills.
            Picasso.with(this).load(user.getViImage()).placeholder(R.drawable.vehicle_placeholder).error(R.drawable.vehicle_placeholder).into(iv_image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cars != null) {
            for (int i = 0; i < cars.size(); i++) {
                // Once the make matches, only that make's models are searched for the saved model
                // id, and both loops stop at the first match.
                if (cars.get(i).getCar_make_id() == (user.getvMakeId())) {
                    carMake = i + 1;
                    makeId = cars.get(i).getCar_make_id();
                    for (int j = 0; j < cars.get(i).getCarmodel().size(); j++) {
                        if (cars.get(i).getCarmodel().get(j).getCar_model_id() == user.getvModelId()) {
                            modelPosition = j + 1;
                            modelId = cars.get(i).getCarmodel().get(j).getCar_model_id();
                            modelSelected = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }
        if (vehicleTypesList != null) {
            for (int i = 0; i < vehicleTypesList.size(); i++) {
                // The vehicle type id is stored on the user as a string and parsed here. This loop
                // and the colour and year loops run to the end, so with duplicate entries the last
                // match wins.
                if (vehicleTypesList.get(i).getId() == Integer.parseInt((user.getIVehicleTypeId()))) {
                    vehicleType = i + 1;
                    vehicleTypeId = vehicleTypesList.get(i).getId();
                }
            }
        }
        if (colorArrayList != null) {
            for (int i = 0; i < colorArrayList.size(); i++) {
                if (colorArrayList.get(i).getCar_color_id() == (user.getvColourId())) {
                    color = i + 1;
                    colorId = colorArrayList.get(i).getCar_color_id();
                }
            }
        }
        if (yearList != null) {
            for (int i = 0; i < yearList.size(); i++) {
                // Years are matched as text, ignoring case.
                if (yearList.get(i).equalsIgnoreCase(user.getVYear())) {
                    year = i + 1;
                    this.year = yearList.get(i);
                }

            }
        }

        // Position 0 selects the prompt when nothing matched.
        spinner_brand_name.setSelection(carMake);
        spinner_color.setSelection(color);
        spinner_year.setSelection(year);
        spinner_vehicle_type.setSelection(vehicleType);
        et_vehicle_number.setText(user.getVPlateno());
        // Moves the cursor to the end of the prefilled text.
        if (et_vehicle_number.getText().toString().length() > 0) {
            et_vehicle_number.setSelection(et_vehicle_number.getText().toString().length());
        }
        car_model_et.setText(user.getVModel());
        if (car_model_et.getText().toString().length() > 0) {
            car_model_et.setSelection(car_model_et.getText().toString().length());
        }
        // A saved luggage preference of "N" selects No; any other value selects Yes, which
        // submitVehicle sends as 1.
        if (user.getPrefrenceLuggage().equalsIgnoreCase("N")) {
            luggageNoTv.setSelected(true);
            luggageYesTv.setSelected(false);
        } else {
            luggageNoTv.setSelected(false);
            luggageYesTv.setSelected(true);
        }
    }

    /**
     * A new adapter is made on each call, so the suggestions always reflect the list passed in.
     */
    private void setModelSuggestions(ArrayList<String> carModelNames) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, carModelNames);
        car_model_et.setAdapter(adapter);
    }

    /**
     * Returns an empty list for a null or empty model list, so the caller can always clear the
     * list and add to it.
     */
    private ArrayList<String> extractModelNames(ArrayList<CarModel> carModels) {
        ArrayList<String> models = new ArrayList<>();
        if (carModels != null && carModels.size() > 0) {
            for (CarModel value : carModels) {
                models.add(value.getCar_model_name());
            }
        }
        return models;
    }


    private void openBrandSpinner(View view) {
        spinner_brand_name.performClick();
    }

    private void openVehicleTypeSpinner(View view) {
        spinner_vehicle_type.performClick();
    }

    private void openColorSpinner(View view) {
        spinner_color.performClick();
    }

    /**
     * Each luggage handler selects the label that was tapped, so after any tap exactly one
     * is selected.
     */
    private void selectLuggageNo(View view) {
        luggageYesTv.setSelected(false);
        luggageNoTv.setSelected(true);
    }

    private void selectLuggageYes(View view) {
        luggageNoTv.setSelected(false);
        luggageYesTv.setSelected(true);
    }

    /**
     * With camera permission, goes straight to the source dialog. Otherwise it asks for the
     * permission, and onRequestPermissionsResult opens the dialog once it is granted.
     */
    private void onImageClick(View view) {
        if (hasCameraPermission()) {
            showImageSourceDialog();
        } else {
            requestCameraPermissions(this);
        }
    }

    public void showImageSourceDialog() {


        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setTitle(R.string.title_select_image_source)
                .setItems(R.array.image_source_options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the position in the image_source_options array: 0 opens the
                        // camera and 1 the gallery. The picker's result returns to
                        // onActivityResult.
                        switch (which) {
                            case 0:
                                EasyImage.openCamera(VehicleDetailActivity.this, 0);
                                break;
                            case 1:
                                EasyImage.openGallery(VehicleDetailActivity.this, 0);
                                break;
                        }
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();


    }

    /**
     * Fetches the option lists and shows a progress indicator until either callback hides it.
     */
    public void loadVehicleOptions() {

        Callback<VehicleDetailResponse> callback = new Callback<VehicleDetailResponse>() {
            @Override
            public void onResponse(Call<VehicleDetailResponse> call, Response<VehicleDetailResponse> apiResponse) {
                hideProgress();

                // An HTTP error shows the response message, an empty body shows a generic error,
                // and a body with success false shows its own message. In each of these cases the
                // lists stay as they were.
                if (apiResponse.isSuccessful()) {
                    if (apiResponse.body() == null) {
                        showMessageRes(R.string.error_something_went_wrong);
                        return;
                    }

                    if (apiResponse.body().isSuccess()) {
                        VehicleDetailResponse detailResponse = apiResponse.body();
                        ArrayList<CarMake> makes = apiResponse.body().getCarmake();
                        CarMake makeEmpty = new CarMake();
                        makeEmpty.setName("-- Select Car Brand --");
                        // Each list is cleared and given its prompt again before the server items
                        // are added. This keeps the prompt at index 0 and avoids duplicates on a
                        // repeat load.
                        carMakes.clear();
                        carMakes.add(makeEmpty);
                        carMakes.addAll(makes);
                        brandAdapter.notifyDataSetChanged();


                        ArrayList<CarVehicleType> vehicleTypeArray = apiResponse.body().getCarVehicleType();
                        CarVehicleType vehicleTypeEmpty = new CarVehicleType();
                        vehicleTypeEmpty.setType_name("-- Select Vehicle Type--");
                        vehicleTypes.clear();
                        vehicleTypes.add(vehicleTypeEmpty);
                        vehicleTypes.addAll(vehicleTypeArray);
                        vehicleTypeAdapter.notifyDataSetChanged();

                        ArrayList<CarColor> car_color = apiResponse.body().getCarcolor();
                        CarColor carColor = new CarColor();
                        carColor.setColor_name("-- Select Car colour--");
                        colors.clear();
                        colors.add(carColor);
                        colors.addAll(car_color);
                        colorAdapter.notifyDataSetChanged();

                        ArrayList<String> yearList = apiResponse.body().getYear();
                        years.clear();
                        years.add("-- Select Year --");
                        years.addAll(yearList);
                        yearAdapter.notifyDataSetChanged();
                        // Runs after all four lists are filled, because populateForm's positions
                        // refer to them.
                        populateForm(detailResponse);
                    } else {
                        showMessage(apiResponse.body().getMessage());
                    }
                } else {
                    showMessage(apiResponse.message());
                }
            }

            @Override
            public void onFailure(Call<VehicleDetailResponse> call, Throwable t) {
                hideProgress();
                // A network failure or an unreadable response is logged and reported with a
                // generic error.
                Log.e("TAG", t.toString());
                showMessage(getString(R.string.error_something_went_wrong));
            }
        };

        showProgress(false);
        WebServiceHelper.makeDetail().enqueue(callback);
    }

    /**
     * Checks the fields in form order and stops at the first problem with a message. A spinner
     * position of 0 is the prompt, and <= 0 also catches no selection at all. The request uses the
     * ids and year kept by the listeners, not the spinner positions.
     */
    public void submitVehicle() {
        if (spinner_brand_name.getSelectedItemPosition() <= 0) {
            showMessage(getString(R.string.error_select_brand));
            return;
        }
        if (spinner_vehicle_type.getSelectedItemPosition() <= 0) {
            showMessage(getString(R.string.error_select_vehicle_type));
            return;
        }
        if (car_model_et.getText().toString().trim().length() <= 0) {
            showMessage(getString(R.string.error_enter_model));
            return;
        }
        if (spinner_color.getSelectedItemPosition() <= 0) {
            showMessage(getString(R.string.error_select_colour));
            return;
        }
        if (spinner_year.getSelectedItemPosition() <= 0) {
            showMessage(getString(R.string.error_select_year));
            return;
        }
        if (et_vehicle_number.getText().toString().trim().length() <= 0) {
            showMessage("Enter vehicle registration number.");
            return;
        }

        // Without a network, the message is shown and the screen is left without sending anything.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.error_no_internet));
            onBackPressed();
            return;
        }
        showProgress(false);
        // Luggage is sent as 1 when Yes is selected and 0 otherwise. imageFile may be null when no
        // new photo was cropped.
        WebServiceHelper.addVehicle(car_model_et.getText().toString().trim(), vehicleTypeId, et_vehicle_number.getText().toString().trim(), makeId, colorId, year, luggageYesTv.isSelected() ? 1 : 0, imageFile).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                hideProgress();
                // Every outcome logs updateVehicleDetailEvent with result Success or Failure.
                Bundle b = new Bundle();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            b.putString("result", "Success");
                            logEvent("updateVehicleDetailEvent",b);
                            UserResponse user = response.body();
                            // On success the returned user replaces the stored one, so later reads
                            // from ProfileManager see the new vehicle, and the screen closes.
                            ProfileManager.saveUser(user.getUser());
                            showMessage(user.getMessage());
                            finish();
                        } else {
                            b.putString("result", "Failure");
                            logEvent("updateVehicleDetailEvent",b);
                            showMessage(response.body().getMessage());
                        }
                    } else {
                        b.putString("result", "Failure");
                        logEvent("updateVehicleDetailEvent",b);
                        showMessage(response.message());
                    }

                } catch (Exception e) {
                    // Any exception while reading the response, such as a null body, counts as a
                    // failure.
                    b.putString("result", "Failure");
                    logEvent("updateVehicleDetailEvent",b);
                    e.printStackTrace();

                    showMessage(getString(R.string.error_something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                hideProgress();
                showMessage(getString(R.string.error_something_went_wrong));
            }
        });
    }

    /**
     * Puts a prompt entry at index 0 of each list and attaches an adapter to each spinner. It must
     * run after ButterKnife.bind and before loadVehicleOptions, whose callback notifies these
     * adapters.
     */
    public void setupSpinners() {
        //===========Car Make=============>
        CarMake carMakeEmpty = new CarMake();
        carMakeEmpty.setName("-- Select Car Brand --");
        carMakes.add(carMakeEmpty);
        brandAdapter = new CarMakeAdapter(this, android.R.layout.simple_spinner_item, carMakes);
        brandAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        spinner_brand_name.setAdapter(brandAdapter);


        //=======Car colour spinner========//
        CarColor carColor = new CarColor();
        carColor.setColor_name("-- Select Car colour--");
        colors.add(carColor);
        colorAdapter = new CarColorAdapter(this, android.R.layout.simple_spinner_item, colors);

        colorAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        spinner_color.setAdapter(colorAdapter);

        years.add("-- Select Year --");
        yearAdapter = new StringAdapter(this, android.R.layout.simple_spinner_item, years);

        yearAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        spinner_year.setAdapter(yearAdapter);


        //=======Car type spinner========//
        CarVehicleType vehicleType = new CarVehicleType();
        vehicleType.setType_name("-- Select Vehicle Type --");
        vehicleTypes.add(vehicleType);
        vehicleTypeAdapter = new CarVehicleTypeAdapter(this, android.R.layout.simple_spinner_item, vehicleTypes);
        vehicleTypeAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spinner_vehicle_type.setAdapter(vehicleTypeAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // EasyImage handles results from the camera or gallery picker. A picked file is sent
        // straight to the cropper rather than used directly.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {

            @Override
            public void onCanceled(EasyImage.ImageSource source, int requestCode) {
                super.onCanceled(source, requestCode);
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int requestCode) {
                cropImage(Uri.fromFile(imageFile));
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int requestCode) {
                super.onImagePickerError(e, source, requestCode);
            }
        });
        // result of the crop screen
        if (requestCode == 203) {

            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            // The cropped file replaces imageFile and is previewed at once. A cancelled crop keeps
            // the previous image and shows no message.
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                imageFile = new File(resultUri.getPath());
                Picasso.with(this).load(imageFile).placeholder(R.drawable.vehicle_placeholder).into(iv_image);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                showMessageRes(R.string.error_try_again);
            }
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before setupSpinners touches the spinners, and the adapters exist before
        // loadVehicleOptions starts, since its response notifies them.
        setContentView(R.layout.vehicle_detail_layout);
        ButterKnife.bind(this);
        setupToolbar(getString(R.string.title_vehicle_details), Gravity.START);
        setupSpinners();
        loadVehicleOptions();
        this.logScreenView("EditVehicleDetailScreen","EditVehicleDetailScreen");

//========= Spinner Listners =======//
        iv_image.setOnClickListener(this::onImageClick);

        luggageYesTv.setOnClickListener(this::selectLuggageYes);
        luggageNoTv.setOnClickListener(this::selectLuggageNo);
        // Defaults the luggage choice to No; populateForm later overrides it from the user
        // profile.
        luggageNoTv.performClick();
        layout_color.setOnClickListener(this::openColorSpinner);
        layout_vehicletype.setOnClickListener(this::openVehicleTypeSpinner);

        spinner_brand_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the prompt and clears makeId; the model suggestions stay as they
                // were.
                if (position == 0) {
                    makeId = -1;
                } else {
                    makeId = carMakes.get(position).getCar_make_id();
                    carModelNames.clear();
                    // A real make replaces the model suggestions with that make's model names.
                    carModelNames.addAll((extractModelNames(carMakes.get(position).getCarmodel())));
                    setModelSuggestions(carModelNames);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //=======================Listner for year spinner =============>>>>
        spinner_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The year spinner shows the strings from years, so the selected string itself is
                // kept.
                if (i == 0) {
                    year = "";
                } else {
                    year = years.get(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //=======================Listner for vehicle type spinner =============>>>>

        spinner_vehicle_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The vehicle type and colour listeners follow the same rule: position 0 resets
                // the id to -1, and any other position takes the id of that list entry.
                if (i == 0) {
                    vehicleTypeId = -1;
                } else {
                    vehicleTypeId = vehicleTypes.get(i).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });





//===============Car COlor Spinner listner ==========>>>>>
        spinner_color.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    colorId = -1;
                } else {
                    colorId = colors.get(i).getCar_color_id();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


//====== on Spinner Layout clicked Listner=========//
        layout_brand.setOnClickListener(this::openBrandSpinner);
        layout_year.setOnClickListener(this::openYearSpinner);
        // New adapters are built over the same lists and replace those from setupSpinners. The
        // notifyDataSetChanged calls in the loadVehicleOptions response, which arrives after this,
        // reach these adapters.
        brandAdapter = new CarMakeAdapter(this, android.R.layout.simple_spinner_item, carMakes);

        brandAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        spinner_brand_name.setAdapter(brandAdapter);

        colorAdapter = new CarColorAdapter(this, android.R.layout.simple_spinner_item, colors);

        colorAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        spinner_color.setAdapter(colorAdapter);

        yearAdapter = new StringAdapter(this, android.R.layout.simple_spinner_item, years);

        yearAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        spinner_year.setAdapter(yearAdapter);

        vehicleTypeAdapter = new CarVehicleTypeAdapter(this, android.R.layout.simple_spinner_item, vehicleTypes);

        vehicleTypeAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);

        spinner_vehicle_type.setAdapter(vehicleTypeAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == permissionRequestCode) {
            // granted only when there is at least one result and every result is granted
            boolean allowed = grantResults.length > 0;
            for (int result : grantResults)
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allowed = false;
                    break;
                }

            if (allowed)
                showImageSourceDialog();
            else {
                // If a rationale can still be shown for all three permissions (none was denied
                // for good), only a message is shown. Otherwise the permission dialog sends the
                // user to the app settings.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) &&
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ) {
                    showMessage("Unable to get Permission");
                } else {
                    showPermissionDialog();
                }

            }

        }
    }

    /**
     * Bound to btn_next; the binding class calls it through a debounced click listener.
     */
    @OnClick(R.id.btn_next)
    public void submit() {
        submitVehicle();
    }
}
