-- Stand-in for the app's chat server: Debian's prosody on loopback, for the XMPP host and the
-- multi-user chat service that util/UrlConstants and the room ids name. start.sh runs it.

local data = ENV_PROSODY_DATA or "/tmp/prosody-app"

data_path = data
pidfile = data .. "/prosody.pid"
certificates = data .. "/certs"
log = { info = data .. "/prosody.log" }
run_as_root = true

interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
s2s_ports = {}
modules_disabled = { "s2s" }

modules_enabled = {
	"roster";
	"saslauth";
	"legacyauth";
	"disco";
	"register";
	"private";
	"vcard_legacy";
	"version";
	"time";
	"ping";
	"posix";
}

-- mod_chatlog.lua of this folder (start.sh names it) hands each room's messages to the stand-in back end.
plugin_paths = { ENV_PROSODY_PLUGINS }

authentication = "internal_hashed"
storage = "internal"

-- The app logs in with plain credentials over an unencrypted loopback stream.
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
allow_registration = true

VirtualHost "app.example"

Component "conference.app.example" "muc"
	muc_room_locking = false
	restrict_room_creation = false
	modules_enabled = { "chatlog" }
	-- a room's earlier messages reach the app from the back end's log (getChatLogByRoomName), not as history on joining
	max_history_messages = 0
