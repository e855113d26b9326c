#!/bin/bash
# Starts the stand-in back end (stubs/server/StandInServer.java) in the background from the
# project's root and returns once it listens; its log goes to target/standin.log.
cd "$(dirname "$0")/../.."
(exec 3<>/dev/tcp/127.0.0.1/8443) 2>/dev/null && exit 0
mkdir -p target
nohup java stubs/server/StandInServer.java >> target/standin.log 2>&1 &
for i in $(seq 150); do
  (exec 3<>/dev/tcp/127.0.0.1/8443) 2>/dev/null && exit 0
  sleep 0.2
done
echo "the stand-in server did not start; see target/standin.log" >&2
exit 1
