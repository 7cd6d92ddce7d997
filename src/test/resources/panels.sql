-- Users with their login keys (Anna's code 4711, Ben's 1234; Cleo has none), a sync token, the
-- sign-in's token and a page to upload: for the login panel, the selection list and the sync
-- status (start command: -Dseed=src/test/resources/panels.sql).
INSERT INTO user (id, name, type) VALUES ('p1', 'Anna', 'parent'), ('c1', 'Ben', 'child'), ('c2', 'Cleo', 'child');
INSERT INTO user_key (user_id, key, last_use) VALUES ('p1', CAST('4711' AS BLOB), 0), ('c1', CAST('1234' AS BLOB), 0);
INSERT INTO settings (key, value) VALUES ('sync_token', 'token'), ('auth_token', 'signed-in');
INSERT INTO page (id, url, state) VALUES (1, 'https://example.org/1', 1);
