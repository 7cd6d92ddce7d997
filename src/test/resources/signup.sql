-- Users, and no one signed in: the devices overview's jobs that need a setup lead through the mail sign-up
-- (start command: -Dseed=src/test/resources/signup.sql).
INSERT INTO user (id, name, type, restricted) VALUES ('c1', 'Ben', 'child', 0), ('c2', 'Cleo', 'child', 1);
