#!/usr/bin/env bash
# Installs Debian's PostgreSQL when missing and starts a cluster on 127.0.0.1:5432
# with the superuser postgres (password: $PGPASSWORD, default "postgres").
# Safe to call again: a running cluster is left as it is.
set -euo pipefail
PASS="${PGPASSWORD:-postgres}"
if ! command -v pg_lsclusters >/dev/null || ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi
VER=$(ls /usr/lib/postgresql | sort -n | tail -1)
if ! pg_lsclusters -h | awk -v v="$VER" '$1==v && $2=="main"' | grep -q .; then
  pg_createcluster "$VER" main -p 5432 >/dev/null
fi
CONF=/etc/postgresql/$VER/main
sed -i "s/^#\?listen_addresses.*/listen_addresses = '127.0.0.1'/" $CONF/postgresql.conf
sed -i "s/^port = .*/port = 5432/" $CONF/postgresql.conf
if ! pg_lsclusters -h | awk -v v="$VER" '$1==v && $2=="main" && $4=="online"' | grep -q .; then
  pg_ctlcluster "$VER" main start
fi
su postgres -c "psql -q -p 5432 -c \"ALTER USER postgres PASSWORD '$PASS'\"" >/dev/null
for i in $(seq 1 20); do
  PGPASSWORD="$PASS" psql -h 127.0.0.1 -p 5432 -U postgres -tAc 'select 1' >/dev/null 2>&1 && { echo "PostgreSQL ready on 127.0.0.1:5432"; exit 0; }
  sleep 1
done
echo "PostgreSQL did not answer on 127.0.0.1:5432" >&2; exit 1
