-- The session monitor's settings: flag 32 (a countdown), a timeout of three seconds and the
-- component it was last bound to (start command: -Dseed=src/test/resources/session.sql).
INSERT INTO settings (key, value) VALUES ('flags', '32'), ('timeout_seconds', '3'), ('last_component', 'app/app.setup.MainActivity');
