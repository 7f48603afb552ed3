#!/usr/bin/env python3
"""Stand-in for the Galvitix app's backend web API (the real server can't be had).

Python 3 standard library only. Answers are computed from data.json (loaded at start, then kept
and changed in memory) and from the request; the app names its user in the `user-id` header.
    python3 stubs/backend/server.py --port 8089 [--data FILE] [--initial-page LOGIN]
Port 0 picks a free port; the first line printed names the base URL. To add an endpoint, write a
handler (req) -> (status, body) and list it in ROUTES; a str body is sent as text/plain.
"""
import argparse, json, mimetypes, os, re, secrets, threading
from datetime import datetime, timedelta
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

DB, TOKENS, EVENTS, LOCK = {}, {}, [], threading.Lock()


class Req:
    def __init__(self, handler, match, raw):
        self.query = dict(parse_qsl(urlsplit(handler.path).query))
        self.headers, self.ip, self.args = handler.headers, handler.client_address[0], match.groups()
        self.body = json.loads(raw) if raw.strip() else {}

    def user(self):
        uid = self.headers.get("user-id", "")
        return next((u for u in DB["users"] if str(u["user_id"]) == uid), None)


def err(status, message):
    return status, {"success": False, "message": message}


def config(req):
    app = DB["apps"].get(req.query.get("package"))
    return (200, {"data": app}) if app else err(404, "Unknown app")


def ip_lookup(req):
    return 200, dict(DB["ip_locations"].get(req.ip, DB["ip_locations"]["default"]), ip=req.ip)


def affiliate(req):
    return 200, DB["affiliates"].get(req.query.get("key", ""), {})


def guest_register(req):
    uid = max((u["user_id"] for u in DB["users"]), default=0) + 1
    DB["users"].append({"user_id": uid, "user_name": "Guest", "guest": True, "device_id": req.headers.get("dev-id"),
                        "mylist": [], "continue_watching": [], "subscriptions": []})
    return 200, {"user_id": uid}


def session_token(req):
    u = req.user()
    if not u:
        return err(401, "Unknown user")
    token = secrets.token_hex(16)
    TOKENS[token] = u["user_id"]
    app = DB["apps"].get(req.headers.get("bundle-id"), {})
    return 200, {"token": token, "application_id": app.get("app_id"),
                 "language_id": str(u.get("language_id", 1)), "login_type": u.get("login_type", "")}


def user_subscriptions(req):
    u = req.user()
    if not u:
        return err(401, "Unknown user")
    subs = [s for s in DB["subscriptions"] if s["sub_id"] in u.get("subscriptions", [])]
    token = req.headers.get("access-token")
    return 200, {"data": subs, "forcibleLogout": False, "session_expired": bool(token) and token not in TOKENS}


def logout(req):
    u = req.user()
    if not u:
        return err(401, "Unknown user")
    everywhere = req.args[0] is not None
    devices, device = u.setdefault("devices", []), req.headers.get("dev-id")
    if everywhere:
        devices.clear()
    elif device in devices:
        devices.remove(device)
    elif len(devices) >= DB["device_limit"]:  # a device refused at the limit signs out the longest signed-in one
        devices.pop(0)
    for t in [t for t, uid in TOKENS.items() if uid == u["user_id"] and (everywhere or t == req.headers.get("access-token"))]:
        del TOKENS[t]
    return 200, {"success": True, "status": True, "message": "Logged out"}


def tv_code(req):
    """Sign in with TV: a fresh code for the requesting user, kept until the next one."""
    u = req.user()
    if not u:
        return err(401, "Unknown user")
    u["tv_code"] = "%06d" % secrets.randbelow(10 ** 6)
    return 200, {"success": True, "code": u["tv_code"]}


def card(show, user, **extra):
    c = {k: v for k, v in show.items() if k not in ("videos", "crew", "awards")}
    c["watchlist_flag"] = int(show["show_id"] in user.get("mylist", []))
    return dict(c, **extra)


def continue_watching(user):
    videos = {v["video_id"]: (s, v) for s in DB["shows"] for v in s.get("videos", [])}
    cards = []
    for item in user.get("continue_watching", []):
        show, video = videos[item["video_id"]]
        cards.append(card(show, user, type="CONTINUE_WATCHING", video_id=video["video_id"],
                          video_title=video["video_title"], watched_duration=item["watched_duration"],
                          watched_percentage=item["watched_duration"] * 100 // video["duration"]))
    return cards


def home(req):
    user, shows = req.user() or {}, {s["show_id"]: s for s in DB["shows"]}
    rows = []
    for row in DB["home"]:
        if row["type"] == "CONTINUE_WATCHING":
            cards = continue_watching(user)
        else:
            cards = [card(shows[i], user) for i in row.get("shows", [])]
        if cards:
            rows.append(dict(row, shows=cards))
    return 200, {"data": rows}


def mylist(req):
    u, sid = req.user(), int(req.query.get("show_id", 0))
    if not u or not any(s["show_id"] == sid for s in DB["shows"]):
        return err(404, "Unknown user or show")
    shows = u.setdefault("mylist", [])
    if req.query.get("flag") == "1" and sid not in shows:
        shows.append(sid)
    elif req.query.get("flag") == "0" and sid in shows:
        shows.remove(sid)
    return 200, {"watchlist_flag": int(sid in shows), "message": "My List updated"}


def continue_remove(req):
    u, vid = req.user(), req.body.get("video_id")
    items = (u or {}).get("continue_watching", [])
    kept = [c for c in items if c["video_id"] != vid]
    if len(kept) == len(items):
        return err(404, "Not in continue watching")
    u["continue_watching"] = kept
    return 200, {"success": True, "message": "Removed from continue watching"}


def analytics(req):
    EVENTS.append(dict(req.body, kind=req.args[0]))
    return 200, str(len(EVENTS))


def email_link_send(req):
    u = find_user(req.body.get("email"))
    if not u:
        return 203, {"success": False, "message": "No account is registered with this email"}
    DB.setdefault("email_links", {})[u["email"].lower()] = {"user_id": u["user_id"], "confirmed": False}
    return 200, {"success": True, "message": "Login link sent", "data": {"id": u["user_id"]}}


def email_link_confirm(req):
    link = DB.get("email_links", {}).get(req.query.get("email", "").strip().lower())
    if not link:
        return err(404, "No login link pending for this email")
    link["confirmed"] = True
    return 200, "Logged in: go back to the app."


def email_link_status(req):
    links = DB.get("email_links", {})
    email = next((e for e, l in links.items() if str(l["user_id"]) == req.query.get("user_id")), None)
    if email is None:
        return err(404, "No login link pending")
    if not links[email]["confirmed"]:
        return 200, {"data": [], "message": "Waiting for the link to be opened"}
    del links[email]
    return sign_in(find_user(email), req)


def languages(req):
    return 200, {"data": DB["languages"], "success": True}


def update_language(req):
    u, lid = req.user(), req.body.get("language_id")
    if not u or not any(l["language_id"] == lid for l in DB["languages"]):
        return err(404, "Unknown user or language")
    u["language_id"] = lid
    return 200, {"success": True, "message": "Language updated"}


def find_video(vid):
    for show in DB["shows"]:
        for video in show.get("videos", []):
            if video["video_id"] == vid:
                return show, video, DB["videos"].get(str(vid), {})
    return None


def make_wav(seconds=10, rate=8000):
    import io, math, wave
    buf = io.BytesIO()
    with wave.open(buf, "wb") as w:
        w.setnchannels(1), w.setsampwidth(1), w.setframerate(rate)
        w.writeframes(bytes(128 + int(60 * math.sin(2 * math.pi * 440 * i / rate)) for i in range(seconds * rate)))
    return buf.getvalue()


MEDIA = {"sample.wav": make_wav()}
FILES = os.path.join(os.path.dirname(os.path.abspath(__file__)), "files")  # magazine PDF, terms and privacy pages
MEDIA.update((f, open(os.path.join(FILES, f), "rb").read()) for f in os.listdir(FILES))


def selected_video(req):
    found = find_video(int(req.query.get("video_id", 0)))
    if not found:
        return err(404, "Unknown video")
    show, video, extra = found
    return 200, {"data": dict({k: v for k, v in extra.items() if k != "subscriptions"},
                              video_id=video["video_id"], video_title=video["video_title"],
                              video_description=show["synopsis"], video_time=video["duration"],
                              premium_flag=int(not show["is_free_video"]), payper_flag=0, rental_flag=0,
                              video_url="$BASE/media/sample.wav")}


def video_subscriptions(req):
    found = find_video(int(req.query.get("video_id", 0)))
    if not found:
        return err(404, "Unknown video")
    ids = found[2].get("subscriptions", [])
    return 200, {"data": [{"subscription_id": str(s["sub_id"]), "subscription_name": s["subscription_type_name"]}
                          for s in DB["subscriptions"] if s["sub_id"] in ids]}


def media(req):
    return (200, MEDIA[req.args[0]]) if req.args[0] in MEDIA else err(404, "No such file")


def categories(req):
    return 200, {"msg": "true", "data": [{k: c[k] for k in ("categoryid", "category", "key", "category_icon")}
                                         for c in DB["categories"]]}


def category_shows(req):
    cat = next((c for c in DB["categories"] if c["key"] == req.query.get("key")), None)
    if not cat:
        return err(404, "Unknown category")
    shows, user = {s["show_id"]: s for s in DB["shows"]}, req.user() or {}
    return 200, {"data": {"orientation": cat["orientation"], "banner": cat["banner"], "synopsis": cat["synopsis"],
                          "shows": [card(shows[i], user, schedule_date=DB["schedule_dates"].get(str(i)))
                                    for i in cat["shows"]]}}


SEARCH_GROUPS = {"SHOW": "Shows", "VIDEO": "Videos", "LIVE": "Live", "PODCAST": "Podcasts"}


def search(req):
    """Shows, videos and search items whose name, tags, cast or crew hold the keyword, one group per type."""
    key = str(req.body.get("keyword") or "").strip().lower()
    def hit(name, extra):
        return bool(key) and any(key in str(w).lower() for w in [name] + extra)
    def video_words(vid):
        v = DB["videos"].get(str(vid), {})
        return v.get("video_tags", []) + [c["name"] for c in v.get("castDetailsModels", [])]
    found = {}
    for s in DB["shows"]:
        if hit(s["show_name"], [w for v in s.get("videos", []) for w in video_words(v["video_id"])]
               + [c["name"] for c in s.get("crew", [])]):
            found.setdefault(s["type"], []).append(
                {"type": s["type"], "showId": s["show_id"], "showName": s["show_name"], "description": s["synopsis"],
                 "url": s.get("url"), "logo": s["logo"], "logoThumb": s["logo_thumb"],
                 "is_free_video": s["is_free_video"], "is_locked": s["is_locked"],
                 **{k: s[k] for k in ("event_id", "news_id") if k in s}})
        for v in s.get("videos", []):
            if hit(v["video_title"], video_words(v["video_id"])):
                found.setdefault("VIDEO", []).append(
                    {"type": "VIDEO", "video_id": v["video_id"], "showId": s["show_id"], "showName": v["video_title"],
                     "logo": s["logo"], "logoThumb": s["logo_thumb"],
                     "is_free_video": s["is_free_video"], "is_locked": s["is_locked"]})
    for item in DB["search_items"]:
        if hit(item["showName"], item["tags"]):
            found.setdefault(item["type"], []).append({k: v for k, v in item.items() if k != "tags"})
    groups = [{"type": t, "categoryName": SEARCH_GROUPS.get(t, t.title()), "shows": shows} for t, shows in found.items()]
    return 200, {"msg": "true" if groups else "false", "data": groups}


def programmes(channel, before=2 * 3600, after=4 * 3600):
    """The channel's programmes around now, its list repeated from local midnight; times in seconds from it."""
    midnight = datetime.now().replace(hour=0, minute=0, second=0, microsecond=0)
    now, t, k, out = (datetime.now() - midnight).seconds, 0, 0, []
    items = channel["programmes"]
    while items and t < now + after:
        p = items[k % len(items)]
        if t + p["minutes"] * 60 > now - before:
            text = " - ".join((midnight + timedelta(seconds=x)).strftime("%I:%M %p") for x in (t, t + p["minutes"] * 60))
            out.append({"start": t, "end": t + p["minutes"] * 60, "title": p["title"], "programId": k + 1,
                        "show_id": p["show_id"], "text": text})
        t, k = t + p["minutes"] * 60, k + 1
    return out, now


def channel_of(req):
    return next((c for c in DB["channels"] if str(c["channel_id"]) == req.query.get("channel_id")), None)


def fast_channel_home(req):
    c = channel_of(req)
    if not c:
        return 200, {"data": []}
    progs, now = programmes(c)
    on = next((p for p in progs if p["start"] <= now < p["end"]), {})
    return 200, {"data": [{"channelId": c["channel_id"], "channelName": c["channel_name"], "liveLink": c["live_link"],
                           "logo_thumb": c["logo_thumb"], "should_chromecast": c["should_chromecast"],
                           "subscriptions": [{"subscription_id": str(i)} for i in c["subscriptions"]],
                           "now_playing": {"id": on.get("programId"), "show_id": on.get("show_id"),
                                           "video_title": on.get("title")}}]}


def live_schedule(req):
    c = channel_of(req)
    return 200, {"data": programmes(c)[0] if c else []}


def live_guide(req):
    return 200, {"selectedVideoModelList": {"schedule": [
        {"id": c["channel_id"], "name": c["channel_name"], "liveLink": c["live_link"], "schedule": programmes(c)[0]}
        for c in DB["channels"]]}}


def find_user(email):
    email = (email or "").strip().lower()
    return next((u for u in DB["users"] if email and not u.get("guest") and u.get("email", "").lower() == email), None)


def user_data(u):
    return {k: u.get(k, "") for k in ("user_id", "user_name", "login_type", "phone", "image")}


def sign_in(u, req):
    """Signs u in on the requesting device (dev-id), within data.json's device_limit per user."""
    devices, device = u.setdefault("devices", []), req.headers.get("dev-id")
    if device not in devices:
        if len(devices) >= DB["device_limit"]:
            return 403, {"data": [user_data(u)], "message": "You are logged in on too many devices"}
        devices.append(device)
    return 200, {"data": [user_data(u)], "message": "Logged in"}


def send_otp(u):
    u["otp"] = "%06d" % secrets.randbelow(10 ** 6)
    print(f"OTP for {u['email']}: {u['otp']}", flush=True)


def login(req):
    u = find_user(req.body.get("email"))
    if not u or u.get("password") != req.body.get("password"):
        return 401, {"data": [], "message": "Incorrect email or password"}
    if not u.get("verified", True):
        send_otp(u)
        return 201, {"data": [user_data(u)], "message": "Verification code sent"}
    return sign_in(u, req)


def register(req):
    b = req.body
    u = find_user(b.get("user_email"))
    if u and u.get("verified", True):
        return 200, {"data": [], "message": "An account with this email already exists"}
    if not u:
        u = {"user_id": max(x["user_id"] for x in DB["users"]) + 1, "guest": False, "verified": False,
             "mylist": [], "continue_watching": [], "subscriptions": []}
        DB["users"].append(u)
    u.update(email=b["user_email"].strip().lower(), password=b.get("password"), login_type="email",
             user_name=" ".join(filter(None, [b.get("first_name"), b.get("last_name")])))
    send_otp(u)
    return 200, {"data": [{"user_id": u["user_id"]}], "message": "Verification code sent"}


def verify_otp(req):
    u = req.user()
    if not u or not u.get("otp"):
        return err(404, "No verification code pending")
    if req.query.get("otp") != u["otp"]:
        return 202, {"data": [], "message": "Invalid verification code"}
    u.update(verified=True, otp=None)
    return sign_in(u, req)


def resend_otp(req):
    u = req.user()
    if not u or u.get("verified", True):
        return 200, {"data": [], "message": "No verification code pending"}
    send_otp(u)
    return 200, {"data": [{"user_id": u["user_id"]}], "message": "Verification code sent"}


def social_login(req):
    b = req.body
    key = "google_id" if b.get("login_type") == "google" else "facebook_id"
    u = next((u for u in DB["users"] if b.get(key) and u.get(key) == b[key]), None)
    if u:
        return sign_in(u, req)
    u = find_user(b.get("email"))
    if u and not u.get("verified", True):
        send_otp(u)
        return 201, {"data": [user_data(u)], "message": "Verification code sent"}
    if u:
        return 204, ""  # an account has this email: the app offers to link it
    return 203, {"data": [], "message": "No account yet: please sign up"}


def social_link(req):
    b = req.body
    u = find_user(b.get("email"))
    if not u:
        return err(404, "No account is registered with this email")
    key = "google_id" if b.get("login_type") == "google" else "facebook_id"
    u[key] = b.get(key)
    return sign_in(u, req)


def subscription_status(req):
    subs = (req.user() or {}).get("subscriptions", [])
    return 200, {"data": [{"subscription_status": True, "products_id": ",".join(map(str, subs)),
                           "product_id": str(subs[0])}] if subs else []}


def show_by_id(req, sid=None):
    return next((s for s in DB["shows"] if str(s["show_id"]) == str(sid or req.query.get("show_id"))), None)


def episode(show, v, user):
    seen = {c["video_id"]: c["watched_duration"] for c in user.get("continue_watching", [])}
    return {"videoId": v["video_id"], "videoTitle": v["video_title"], "season": str(v["season"]),
            "videoDescription": show["synopsis"], "duration_text": f'{v["duration"] // 60} min',
            "free_video": show["is_free_video"], "is_free_video": show["is_free_video"], "is_locked": show["is_locked"],
            "thumbnail": show["logo"], "thumbnail_350_200": show["logo_thumb"], "watched_duration": seen.get(v["video_id"], 0)}


def show_details(req):
    """A show's details; cast, tags and plans come from its videos, the rating from the users' ratings."""
    show, user = show_by_id(req), req.user() or {}
    if not show:
        return err(404, "Unknown show")
    sid, videos = show["show_id"], show.get("videos", [])
    extra = [DB["videos"].get(str(v["video_id"]), {}) for v in videos]
    cast = list({c["name"]: c for e in extra for c in e.get("castDetailsModels", [])}.values())
    crew, plans = show.get("crew", []), {i for e in extra for i in e.get("subscriptions", [])}
    ratings = [u["ratings"][str(sid)] for u in DB["users"] if str(sid) in u.get("ratings", {})]
    seasons = sorted({v["season"] for v in videos if "season" in v})
    if seasons:
        groups = [{"season": f"Season {n}", "videos": [episode(show, v, user) for v in videos if v.get("season") == n]}
                  for n in seasons]
    else:
        groups = [{"videoId": v["video_id"], "videoTitle": v["video_title"], "free_video": show["is_free_video"],
                   "thumbnail": show["logo_thumb"]} for v in videos]
    teaser = "1" if show.get("teaser") else "0"
    return 200, {"data": {
        "showName": show["show_name"], "synopsis": show["synopsis"], "our_take": show.get("our_take"),
        "logo": show["logo"], "logoThumb": show["logo_thumb"], "rating": show["rating"],
        "resolution": show.get("resolution"), "showCast": ", ".join(c["name"] for c in cast),
        "director": ", ".join(c["name"] for c in crew if c["role"] == "Director"),
        "imdb_rating": f"{sum(ratings) / len(ratings):.1f}" if ratings else None, "number_of_rating": len(ratings),
        "single_video": "0" if seasons else "1", "teaser": show.get("teaser", ""), "teaserFlag": teaser,
        "teaserStatusFlag": teaser, "video_time": str(show.get("teaser_time", 0)),
        "share_url": f"https://galvitix.example/show/{sid}", "watchlistFlag": int(sid in user.get("mylist", [])),
        "likedFlag": int(sid in user.get("liked", [])), "user_rating": user.get("ratings", {}).get(str(sid), 0),
        "video_tags": list(dict.fromkeys(t for e in extra for t in e.get("video_tags", []))),
        "categoryDetailsModels": [{"category_name": c, "key": c.lower()} for c in show["category_name"]],
        "castDetailsModels": cast, "crewDetailsModels": crew, "awardsDetailsModels": show.get("awards", []),
        "subscriptions": [{"subscription_id": p["sub_id"], "subscription_text": p["subscription_type_name"]}
                          for p in DB["subscriptions"] if p["sub_id"] in plans],
        "videos": groups}}


def similar_shows(req):
    show = show_by_id(req)
    if not show:
        return err(404, "Unknown show")
    return 200, {"data": [{"showId": s["show_id"], "showName": s["show_name"], "logo": s["logo"], "logoThumb": s["logo_thumb"]}
                          for s in DB["shows"] if s is not show and set(s["category_name"]) & set(show["category_name"])]}


def like_show(req):
    u, show = req.user(), show_by_id(req)
    if not u or not show:
        return err(404, "Unknown user or show")
    liked, sid = u.setdefault("liked", []), show["show_id"]
    if req.query.get("flag") == "1" and sid not in liked:
        liked.append(sid)
    elif req.query.get("flag") == "0" and sid in liked:
        liked.remove(sid)
    return 200, {"likedFlag": int(sid in liked), "likes": sum(sid in x.get("liked", []) for x in DB["users"])}


def rate_show(req):
    u, show, rating = req.user(), show_by_id(req, req.body.get("show_id")), req.body.get("rating")
    if not u or not show or rating not in range(1, 6):
        return err(400, "Unknown user or show, or a rating outside 1-5")
    u.setdefault("ratings", {})[str(show["show_id"])] = rating
    return 200, {"rating": rating}


def my_list(req):
    u = req.user()
    if not u:
        return err(401, "Unknown user")
    shows = {s["show_id"]: s for s in DB["shows"]}
    return 200, {"data": [card(shows[i], u) for i in u.get("mylist", []) if i in shows]}


ROUTES = [
    ("GET", r"/config", config),
    ("GET", r"/ip", ip_lookup),
    ("GET", r"/affiliate", affiliate),
    ("POST", r"/guest/register", guest_register),
    ("GET", r"/session/token", session_token),
    ("GET", r"/subscriptions/user", user_subscriptions),
    ("POST", r"/logout(/all)?", logout),
    ("POST", r"/tv/code", tv_code),
    ("GET", r"/home", home),
    ("POST", r"/mylist", mylist),
    ("POST", r"/continue-watching/remove", continue_remove),
    ("POST", r"/analytics/(install|event)", analytics),
    ("POST", r"/email-link/send", email_link_send),
    ("GET", r"/email-link/confirm", email_link_confirm),
    ("GET", r"/email-link/status", email_link_status),
    ("GET", r"/languages", languages),
    ("POST", r"/language/update", update_language),
    ("GET", r"/video", selected_video),
    ("GET", r"/video/subscriptions", video_subscriptions),
    ("GET", r"/media/([\w.]+)", media),
    ("GET", r"/categories", categories),
    ("GET", r"/category/shows", category_shows),
    ("POST", r"/search", search),
    ("GET", r"/fastchannel/home", fast_channel_home),
    ("GET", r"/fastchannel/schedule", live_schedule),
    ("GET", r"/fastchannel/guide", live_guide),
    ("POST", r"/login", login),
    ("POST", r"/register", register),
    ("POST", r"/otp/verify", verify_otp),
    ("POST", r"/otp/resend", resend_otp),
    ("POST", r"/social/login", social_login),
    ("POST", r"/social/link", social_link),
    ("GET", r"/subscriptions/status", subscription_status),
    ("GET", r"/show/details", show_details),
    ("GET", r"/show/similar", similar_shows),
    ("POST", r"/show/like", like_show),
    ("POST", r"/show/rating", rate_show),
    ("GET", r"/mylist", my_list),
]


class Handler(BaseHTTPRequestHandler):
    def answer(self):
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        path = urlsplit(self.path).path
        status, body = err(404, "No such endpoint")
        for method, pattern, fn in ROUTES:
            match = re.fullmatch(pattern, path)
            if match and method == self.command:
                with LOCK:
                    status, body = fn(Req(self, match, raw))
                break
        text = body if isinstance(body, (str, bytes)) else json.dumps(body)
        # "$BASE/" in data.json stands for this server's own address
        data = text if isinstance(text, bytes) else text.replace("$BASE/", f"http://{self.headers.get('Host')}/").encode()
        self.send_response(status)
        self.send_header("Content-Type", mimetypes.guess_type(path)[0] if isinstance(body, bytes) else
                         "text/plain" if isinstance(body, str) else "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_GET = do_POST = answer


def main():
    ap = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    ap.add_argument("--port", type=int, default=8089)
    ap.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
    ap.add_argument("--initial-page", help="INITIAL_PAGE of the config (HOME, LOGIN, LANDING, LIVE)")
    ap.add_argument("--config", action="append", default=[], metavar="KEY=VALUE", help="set a config value")
    args = ap.parse_args()
    with open(args.data) as f:
        DB.update(json.load(f))
    if args.initial_page:
        for app in DB["apps"].values():
            app["config"]["INITIAL_PAGE"] = args.initial_page
    for app in DB["apps"].values():
        app["config"].update(kv.split("=", 1) for kv in args.config)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(f"backend on http://127.0.0.1:{server.server_address[1]}/", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
