#!/usr/bin/env bash
# Starts the app: the stand-in fleet server (stubs/server) on the address the build gives the app
# (pom.xml property server.url), then the app's launcher activity under Robolectric (test
# tools.StartApp), which plays the steps given as arguments and prints and screenshots each screen
# (target/screens/NN-step.png, transcript in target/screens/screens.txt). The server is stopped
# afterwards; its request log is target/stand-in-server.log.
#
#   ./start.sh --pref spTrack:fcmToken=stand-in "type:edServerConnect=trakzee" "click:btnConnect" \
#              "type:ed_user_name=demo" "type:ed_password=demo123" "click:btn_login_connect" "wait:2000"
#
# Steps: type:VIEW_ID=text  click:VIEW_ID_OR_TEXT  menu:ITEM_ID_OR_TITLE  drawer:ENTRY_TEXT  drag:FROM=TO  back  wait:MILLIS
# Before the steps, "--pref FILE:KEY=VALUE" (repeatable) writes a string into the app's SharedPreferences
# before the launch (state that services outside this machine would give the app).
# Environment: MVN_ARGS (extra Maven arguments, e.g. -o; -Dapp.flavor=vor starts the VOR flavour), SERVER_PORT (another port for the stand-in and the app), STEP_TIMEOUT (ms a step may wait for the app, default 8000).
set -u
cd "$(dirname "$0")"

url=$(sed -n 's:.*<server.url>\(.*\)</server.url>.*:\1:p' pom.xml | head -1)
port=$(printf '%s' "$url" | sed -n 's#^[a-z]*://[^:/]*:\([0-9]*\).*#\1#p')
port=${SERVER_PORT:-${port:-8089}}

steps=""
prefs=""
while [ $# -gt 0 ]; do
  if [ "$1" = "--pref" ] && [ $# -gt 1 ]; then
    prefs="${prefs:+$prefs||}$2"; shift 2; continue
  fi
  steps="${steps:+$steps||}$1"; shift
done
[ -n "$steps" ] || steps="wait:1000"

mkdir -p target
server_pid=""
if (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; then
  echo "start.sh: something already answers on port $port; using it as the server"
else
  java stubs/server/src/StandInServer.java --port "$port" --data stubs/server/data \
       --log target/stand-in-server.log > >(sed -u 's/^/[server] /') 2>&1 &
  server_pid=$!
  trap '[ -n "$server_pid" ] && kill "$server_pid" 2>/dev/null; wait "$server_pid" 2>/dev/null' EXIT
  for _ in $(seq 1 100); do
    (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break
    kill -0 "$server_pid" 2>/dev/null || { echo "start.sh: the stand-in server did not start"; exit 1; }
    sleep 0.2
  done
fi

MAVEN_OPTS="${MAVEN_OPTS:--Xmx3g}" mvn -q ${MVN_ARGS:-} test "-Dserver.url=http://127.0.0.1:$port/" -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  "-Dsteps=$steps" "-Dprefs=$prefs" "-Dstep.timeout=${STEP_TIMEOUT:-8000}"
rc=$?
echo "start.sh: screens in target/screens/, server log in target/stand-in-server.log"
exit $rc
