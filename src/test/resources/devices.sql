-- Two parents' and children's devices and users for the devices overview (start command: -Dseed=src/test/resources/devices.sql).
INSERT INTO user (id, name, type, restricted) VALUES ('p1', 'Anna', 'parent', 0), ('c1', 'Ben', 'child', 0), ('c2', 'Cleo', 'child', 1);
INSERT INTO device (id, name, model, added_at, current_user_id, current_app_version, highest_app_version,
  tried_disabling_device_admin, did_reboot, had_manipulation, had_manipulation_flags, did_report_uninstall,
  is_user_kept_signed_in, show_device_connected, default_user_timeout, consider_reboot_manipulation,
  current_accessibility_service_permission, was_accessibility_service_permission, enable_activity_level_blocking,
  q_or_later, manipulation_flags)
VALUES ('d1', 'Tablet', 'tab', 0, 'c2', 1, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
  ('d2', 'Kid phone', 'phone', 0, 'c1', 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
  ('d3', 'Parent phone', 'phone', 0, 'p1', 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
-- the account, signed in (its auth token), and a setup entry still pending (an unprocessed cache entry with its payload)
INSERT INTO profile (local_id) VALUES ('me');
INSERT INTO settings (`key`, value) VALUES ('auth_token', 'token');
INSERT INTO cache_entry (row_id, id, user_id, kind, payload, generation, created_at, updated_at, etag, status)
VALUES (1, 'photo', 'c1', 1, X'0102', 1, 0, 0, NULL, 'Unprocessed');
