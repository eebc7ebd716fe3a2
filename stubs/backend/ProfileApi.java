package backend;

import backend.Http.Obj;
import backend.Http.Req;
import backend.Http.Route;
import backend.Store.User;
import backend.Store.Vehicle;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Http.failIf;

/**
 * Stand-in replacement for the app's backend server, used by the tests and the start command.
 *
 * Profile, vehicle, documents and payout bank details: personal details with the profile,
 * licence and passport pictures (multipart), the vehicle catalogue and the driver's vehicle, and
 * the bank account earnings are paid to.
 */
final class ProfileApi {

    private final Store s;
    private final Views v;

    ProfileApi(Store s, Views v) {
        this.s = s;
        this.v = v;
    }

    void register(Map<String, Route> r) {
        r.put("common/profileupdate", this::profileUpdate);
        r.put("beforeauth/makedetails", this::makeDetails);
        r.put("driverauth/addvehicle", this::addVehicle);
        r.put("driverauth/getdriverprofile", this::driverProfile);
        r.put("driverauth/updatedriverbankdetail", this::updateBank);
    }

    private static String yesNo(String value, String current) {
        if (value.isEmpty()) {
            return current;
        }
        return value.equalsIgnoreCase("Y") || value.equalsIgnoreCase("Yes") || value.equals("1") ? "Y" : "N";
    }

    /** Personal details; every text part is optional and replaces the stored value when sent. */
    private Obj profileUpdate(Req r) {
        User u = r.user;
        if (r.has("vDOB")) {
            LocalDate dob = Store.parseDate(r.get("vDOB"));
            failIf(dob == null || dob.isAfter(s.today()), "Please enter a valid date of birth.");
            u.dob = dob.format(Store.DATE);
        }
        String type = r.get("identificationType").toUpperCase();
        failIf(!type.isEmpty() && !type.equals("I") && !type.equals("P"), "Please choose an ID card or a passport.");
        failIf(type.equals("I") && r.has("identityNumber") && !r.get("identityNumber").matches("[0-9]{13}"),
                "The ID number must have 13 digits.");
        if (r.has("eGender")) {
            u.gender = r.get("eGender");
        }
        if (r.has("employer")) {
            u.employer = r.get("employer");
        }
        if (r.fields.containsKey("bioData")) {
            u.bio = r.get("bioData");
        }
        if (r.has("driverLicenseNumber")) {
            u.licenceNumber = r.get("driverLicenseNumber");
        }
        u.prefSmoking = yesNo(r.get("prefrenceSmoking"), u.prefSmoking);
        u.prefMusic = yesNo(r.get("prefrenceMusic"), u.prefMusic);
        u.prefFood = yesNo(r.get("prefrenceFood"), u.prefFood);
        u.prefLuggage = yesNo(r.get("prefrenceLuggage"), u.prefLuggage);
        if (!type.isEmpty()) {
            u.identificationType = type;
        }
        if (r.has("identityNumber")) {
            u.identityNumber = r.get("identityNumber");
        }
        if (r.has("passportCountryName")) {
            u.passportCountry = r.get("passportCountryName");
        }
        if (r.has("vPassportNumber")) {
            u.passportNumber = r.get("vPassportNumber");
        }
        String image = s.keepUpload(r.file("profileImage"));
        if (image != null) {
            u.image = image;
        }
        String licence = s.keepUpload(r.file("licenseImage"));
        if (licence != null) {
            u.licenceImage = licence;
        }
        String passport = s.keepUpload(r.file("passportImage"));
        if (passport != null) {
            u.passportImage = passport;
        }
        return AccountApi.userAnswer(v, r, "Your profile has been updated.", false);
    }

    /** The vehicle catalogue: types, colours, makes with their models, and years. */
    private Obj makeDetails(Req r) {
        List<Obj> types = new ArrayList<>();
        for (Store.Named t : s.vehicleTypes) {
            types.add(vehicleType(t));
        }
        List<Obj> colours = new ArrayList<>();
        for (Store.Named c : s.colours) {
            colours.add(new Obj().with("color_name", c.name()).with("created_at", "").with("status", "Active")
                    .with("car_color_id", c.id()).with("updated_at", ""));
        }
        List<Obj> makes = new ArrayList<>();
        for (Store.Make m : s.makes) {
            List<Obj> models = new ArrayList<>();
            for (int i = 0; i < m.models().size(); i++) {
                Store.Named model = m.models().get(i);
                Store.Named type = s.find(s.vehicleTypes, m.modelTypes().get(i));
                models.add(new Obj().with("car_make_id", String.valueOf(m.id()))
                        .with("car_model_name", model.name())
                        .with("car_model_vehicle_type", String.valueOf(type.id()))
                        .with("carvehicletype", vehicleType(type)).with("created_at", "").with("status", "Active")
                        .with("car_model_id", model.id()).with("updated_at", ""));
            }
            makes.add(new Obj().with("car_make_id", m.id()).with("car_make_name", m.name())
                    .with("carmodel", models));
        }
        List<String> years = new ArrayList<>();
        int now = s.today().getYear();
        for (int y = now; y >= now - 25; y--) {
            years.add(String.valueOf(y));
        }
        return Http.ok("Vehicle details.").with("vehicletype", types).with("carcolor", colours)
                .with("carmake", makes).with("year", years);
    }

    private static Obj vehicleType(Store.Named t) {
        return new Obj().with("iVehicleTypeId", t.id()).with("eStatus", "Active").with("vTitle_EN", t.name());
    }

    private Obj addVehicle(Req r) {
        User u = r.user;
        Store.Make make = s.make(r.intOr("make", -1));
        failIf(make == null, "Please choose the make of your vehicle.");
        Store.Named type = s.find(s.vehicleTypes, r.intOr("vehicletype", -1));
        failIf(type == null, "Please choose the vehicle type.");
        Store.Named colour = s.find(s.colours, r.intOr("color", -1));
        failIf(colour == null, "Please choose the colour of your vehicle.");
        String model = r.need("cmodel", "Please enter the model of your vehicle.");
        String plate = r.need("platenumber", "Please enter the registration number.").toUpperCase();
        String year = r.get("year");
        int y;
        try {
            y = Integer.parseInt(year);
        } catch (NumberFormatException e) {
            y = -1;
        }
        failIf(y < 1950 || y > s.today().getYear() + 1, "Please choose the year of your vehicle.");
        for (User other : s.users.values()) {
            failIf(other != u && other.vehicle != null && other.vehicle.plate.replace(" ", "").equalsIgnoreCase(plate.replace(" ", "")),
                    "This registration number is already registered.");
        }
        Vehicle veh = u.vehicle == null ? new Vehicle() : u.vehicle;
        if (veh.id == 0) {
            veh.id = s.nextId("vehicle");
        }
        veh.makeId = make.id();
        veh.typeId = type.id();
        veh.colourId = colour.id();
        veh.model = model;
        veh.modelId = 0;
        for (Store.Named m : make.models()) {
            if (m.name().equalsIgnoreCase(model)) {
                veh.modelId = m.id();
                veh.model = m.name();
            }
        }
        veh.plate = plate;
        veh.year = String.valueOf(y);
        veh.luggage = r.get("luggage").equals("1") || r.get("luggage").equalsIgnoreCase("yes");
        String image = s.keepUpload(r.file("vehicleImage"));
        if (image != null) {
            veh.image = image;
        }
        u.vehicle = veh;
        u.prefLuggage = veh.luggage ? "Y" : "N";
        u.userType = "Driver";
        return AccountApi.userAnswer(v, r, "Your vehicle details have been saved.", false);
    }

    private Obj driverProfile(Req r) {
        return AccountApi.userAnswer(v, r, "Your details.", false)
                .with("account_type_option", new ArrayList<>(s.accountTypes));
    }

    private Obj updateBank(Req r) {
        User u = r.user;
        String holder = r.need("account_holder_name", "Please enter the account holder's name.");
        String bank = r.need("bank_name", "Please enter the name of the bank.");
        String number = r.need("account_number", "Please enter the account number.").replace(" ", "");
        failIf(!number.matches("[0-9]{6,20}"), "Please enter a valid account number.");
        String type = r.get("account_type");
        String known = null;
        for (String t : s.accountTypes) {
            if (t.equalsIgnoreCase(type)) {
                known = t;
            }
        }
        failIf(known == null, "Please choose the account type.");
        u.bankHolder = holder;
        u.bankName = bank;
        u.bankNumber = number;
        u.bankBranch = r.get("branch_name");
        u.bankType = known;
        return AccountApi.userAnswer(v, r, "Your bank details have been saved.", false)
                .with("account_type_option", new ArrayList<>(s.accountTypes));
    }
}
