-- Stand-in for the app's chat log: each message sent to a room of the multi-user chat goes to the
-- stand-in back end (stubs/server), whose getChatLogByRoomName answers a room's messages.
local http = require "net.http";
local jid = require "util.jid";
local base64 = require "util.encodings".base64;

module:hook("muc-broadcast-message", function(event)
	local body = event.stanza:get_child_text("body");
	if body then
		http.request("http://127.0.0.1:8080/standin/chatlog", {
			method = "POST";
			body = http.formencode({ roomName = jid.node(event.room.jid), body = base64.encode(body) });
		}, function() end);
	end
end);
