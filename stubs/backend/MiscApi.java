package backend;

import backend.Http.Fail;
import backend.Http.Obj;
import backend.Http.Req;
import backend.Http.Route;
import backend.Store.Booking;
import backend.Store.ChatGroup;
import backend.Store.ChatMessage;
import backend.Store.RidePoint;
import backend.Store.User;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Http.failIf;

/**
 * Stand-in replacement for the app's backend server, used by the tests and the start command.
 *
 * Everything else the screens load: countries and their phone codes, the settings pages, chat
 * between a driver and a passenger of a ride, the reviews people left, the referral text with the
 * user's invite code, and feedback to support.
 */
final class MiscApi {

    private static final DateTimeFormatter REVIEW_DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    private final Store s;

    MiscApi(Store s, Views v) {
        this.s = s;
    }

    void register(Map<String, Route> r) {
        r.put("beforeauth/country", this::countries);
        r.put("beforeauth/allsetting", req -> settings(s.passengerSettings));
        r.put("beforeauth/allsettingdriver", req -> settings(s.driverSettings));
        r.put("beforeauth/setting", this::setting);
        r.put("auth/chatdetails", req -> chatDetails(req, false));
        r.put("driverauth/chatdetails", req -> chatDetails(req, true));
        r.put("auth/createmessage", req -> sendMessage(req, false));
        r.put("driverauth/createmessage", req -> sendMessage(req, true));
        r.put("auth/getdriverreview", req -> reviews(req.id("iDriverId"), true));
        r.put("driverauth/getuserreview", req -> reviews(req.id("iUserId"), false));
        r.put("auth/getuserreferral", req -> referral(req, req.id("iUserId"), false));
        r.put("driverauth/getredriverferral", req -> referral(req, req.id("iDriverId"), true));
        r.put("auth/submitfeedback", this::feedback);
        r.put("driverauth/submitfeedback", this::feedback);
    }

    // ---------------------------------------------------------------- reference data

    private Obj countries(Req r) {
        List<Obj> rows = new ArrayList<>();
        for (Store.Country c : s.countries) {
            rows.add(new Obj().with("iCountryId", c.id()).with("vCountry", c.name())
                    .with("vCountryFlag", s.base + "static/flags/" + c.iso() + ".png").with("vPhoneCode", c.phoneCode()));
        }
        return Http.ok("Countries.").with("data", rows);
    }

    private static Obj settingRow(Store.Setting st) {
        return new Obj().with("iSettingId", st.id()).with("vTitle", st.title()).with("tDesc", st.html());
    }

    private Obj settings(List<Store.Setting> list) {
        List<Obj> rows = new ArrayList<>();
        for (Store.Setting st : list) {
            rows.add(settingRow(st));
        }
        return Http.ok("Settings.").with("data", rows);
    }

    private Obj setting(Req r) {
        int id = r.intOr("iSettingId", -1);
        List<Store.Setting> all = new ArrayList<>(s.passengerSettings);
        all.addAll(s.driverSettings);
        for (Store.Setting st : all) {
            if (st.id() == id) {
                return Http.ok(st.title()).with("data", settingRow(st));
            }
        }
        throw new Fail("This page is not available.");
    }

    // ---------------------------------------------------------------- chat

    /**
     * The chat between a passenger and a driver about one ride point. It exists once they have a
     * booking (or request) there; writing is allowed while that booking is open.
     */
    private ChatGroup group(long passengerId, long driverId, long rideId, long ridePointId) {
        Booking link = null;
        for (Booking b : s.bookings.values()) {
            boolean samePeople = b.passengerId == passengerId && b.driverId == driverId;
            boolean sameRide = ridePointId > 0 ? b.ridePointId == ridePointId : rideId <= 0 || b.rideId == rideId;
            if (samePeople && sameRide) {
                link = b;
            }
        }
        failIf(link == null, "You can chat only with the people of your trips.");
        for (ChatGroup g : s.chats.values()) {
            if (g.passengerId == passengerId && g.driverId == driverId && g.ridePointId == link.ridePointId) {
                return g;
            }
        }
        ChatGroup g = new ChatGroup();
        g.id = s.nextId("chat");
        g.passengerId = passengerId;
        g.driverId = driverId;
        g.rideId = link.rideId;
        g.ridePointId = link.ridePointId;
        g.createdAt = s.stamp();
        s.chats.put(g.id, g);
        return g;
    }

    private boolean chatOpen(ChatGroup g) {
        for (Booking b : s.bookings.values()) {
            if (b.passengerId == g.passengerId && b.driverId == g.driverId && b.ridePointId == g.ridePointId
                    && (b.status.equals("Pending") || b.status.equals("Accept") || b.status.equals("Start")
                    || b.status.equals("PickedUp"))) {
                return true;
            }
        }
        return false;
    }

    private Obj chatDetails(Req r, boolean asDriver) {
        User me = r.user;
        long other = asDriver ? r.id("iUserId") : r.id("iDriverId");
        ChatGroup g = asDriver ? group(other, me.id, r.id("iRideId"), r.id("iRidePointId"))
                : group(me.id, other, r.id("iRideId"), r.id("iRidePointId"));
        User them = s.user(other);
        List<Obj> messages = new ArrayList<>();
        for (ChatMessage m : g.messages) {
            if (m.to == me.id) {
                m.read = true;
            }
            messages.add(new Obj().with("iUserChatId", String.valueOf(m.id))
                    .with("iGroupChatId", String.valueOf(g.id)).with("iRideId", String.valueOf(g.rideId))
                    .with("user_type", m.userType).with("send_user_id", String.valueOf(m.from))
                    .with("receiver_user_id", String.valueOf(m.to)).with("message", m.text).with("image", "")
                    .with("message_type", "text").with("read_status", m.read ? "1" : "0").with("updated_at", m.at)
                    .with("created_at", m.at));
        }
        ChatMessage last = g.messages.isEmpty() ? null : g.messages.get(g.messages.size() - 1);
        RidePoint p = s.points.get(g.ridePointId);
        Obj groupData = new Obj().with("iGroupChatId", String.valueOf(g.id))
                .with("iDriverId", String.valueOf(g.driverId)).with("iUserId", String.valueOf(g.passengerId))
                .with("created_at", g.createdAt).with("iRideId", String.valueOf(g.rideId))
                .with("message", last == null ? "" : last.text).with("image", "").with("message_type", "text")
                .with("message_created_at", last == null ? "" : last.at)
                .with("last_message_read", last == null || last.read ? "1" : "0")
                .with("id", String.valueOf(g.id)).with("name", them == null ? "" : them.fullName())
                .with("status", chatOpen(g) ? "Active" : "Closed")
                .with("image_url", them == null ? "" : s.imageUrl(them.image));
        Obj rideData = new Obj().with("vStartPoint", p.first().name).with("vEndPoint", p.last().name)
                .with("dRideDate", p.date.format(Store.DATE)).with("tRideTime", Views.time(p.time));
        Obj data = new Obj().with("iGroupChatId", String.valueOf(g.id)).with("message", messages)
                .with("group_data", groupData).with("ride_data", rideData).with("isChatAllow", chatOpen(g) ? 1 : 0);
        return Http.ok(messages.isEmpty() ? "No messages yet." : "Messages.").with("data", data);
    }

    private Obj sendMessage(Req r, boolean asDriver) {
        User me = r.user;
        String text = r.need("UserChat[message]", "Please write a message.");
        long to = r.id("UserChat[receiver_user_id]");
        ChatGroup g = s.chats.get(r.id("UserChat[iGroupChatId]"));
        boolean member = g != null && (asDriver ? g.driverId == me.id && g.passengerId == to
                : g.passengerId == me.id && g.driverId == to);
        if (!member) {
            g = asDriver ? group(to, me.id, r.id("UserChat[iRideId]"), r.id("UserChat[iRidePointId]"))
                    : group(me.id, to, r.id("UserChat[iRideId]"), r.id("UserChat[iRidePointId]"));
        }
        failIf(!chatOpen(g), "This chat is closed because the trip is over.");
        ChatMessage m = new ChatMessage();
        m.id = s.nextId("message");
        m.userType = asDriver ? "D" : "P";
        m.from = me.id;
        m.to = to;
        m.text = text;
        m.at = s.stamp();
        g.messages.add(m);

        User receiver = s.user(to);
        Map<String, String> n = Store.note("chat_message", me.fullName(), text);
        n.put("chat_id", String.valueOf(g.id));
        n.put("chatId", String.valueOf(g.id));
        n.put("iGroupChatId", String.valueOf(g.id));
        n.put("name", me.fullName());
        n.put("username", me.fullName());
        n.put("ispassenger", asDriver ? "0" : "1");
        n.put("userRating", String.valueOf(s.averageStars(me.id, asDriver)));
        User driver = s.user(g.driverId);
        n.put("vehicalNumber", driver.vehicle == null ? "" : driver.vehicle.plate);
        n.put("iUserId", String.valueOf(g.passengerId));
        n.put("iDriverId", String.valueOf(g.driverId));
        n.put("iRideId", String.valueOf(g.rideId));
        n.put("iRidePointId", String.valueOf(g.ridePointId));
        n.put("from_image_url", s.imageUrl(me.image));
        // the receiver's side: "D" when the message goes to the driver
        n.put("getUserType", asDriver ? "P" : "D");
        s.push(receiver, n);
        return Http.ok("Message sent.");
    }

    // ---------------------------------------------------------------- reviews, referral, feedback

    private Obj reviews(long personId, boolean ofDriver) {
        failIf(s.user(personId) == null, "This person is not known.");
        List<Booking> rated = new ArrayList<>();
        for (Booking b : s.bookings.values()) {
            boolean mine = ofDriver ? b.driverId == personId && b.driverStar != null
                    : b.passengerId == personId && b.userStar != null;
            if (mine) {
                rated.add(0, b);
            }
        }
        List<Obj> rows = new ArrayList<>();
        for (Booking b : rated) {
            String date = b.ratedAt.isEmpty() ? b.addedDate : b.ratedAt;
            rows.add(new Obj().with("rideReview", ofDriver ? b.driverComment : b.userComment)
                    .with("rideReviewStar", String.valueOf(ofDriver ? b.driverStar : b.userStar))
                    .with("rideReviewDate", LocalDateTime.parse(date, Store.STAMP).format(REVIEW_DATE)));
        }
        return Http.ok(rows.isEmpty() ? "No reviews yet." : "Reviews.").with("data", rows);
    }

    private Obj referral(Req r, long userId, boolean driver) {
        User me = r.user;
        failIf(userId > 0 && userId != me.id, "You can see only your own referral details.");
        int invited = 0;
        for (User u : s.users.values()) {
            invited += u.referredBy == me.id ? 1 : 0;
        }
        String amount = Store.CURRENCY + " " + Store.money(driver ? 100 : 50);
        Obj data = new Obj().with("amount", amount).with("amount_replace", "<amount>")
                .with("emailTitle", "Join me on the ride sharing app")
                .with("message", "Invite friends with your code <b>" + me.inviteCode + "</b>. When a friend you invited "
                        + "completes their first trip, you receive <amount>. You have invited " + invited
                        + (invited == 1 ? " friend" : " friends") + " so far.")
                .with("referralAmountType", "Fixed")
                .with("share_message", "Share rides with me: sign up in the app with my code " + me.inviteCode
                        + " and travel for less.")
                .with("title", "Invite friends, earn " + amount);
        return Http.ok("Referral details.").with("data", data);
    }

    private Obj feedback(Req r) {
        String text = r.need("description", "Please write your message.");
        s.feedback.add(s.stamp() + " " + r.user.fullName() + " (" + r.user.phoneWithCode() + "): " + text);
        return Http.ok("Thank you for your feedback. We will get back to you soon.");
    }
}
