-- The first administrator, and the one school with its current academic year that every screen
-- and the start of the program need (ProfileService and PaymentService read them at start).
-- Added only where the tables are still empty; statements end with a line of two dollar signs.
-- Log in as admin / admin and change the password. The school has no licence key.
INSERT INTO profile (ID, ACADEMICYEAR, CURRRENTYEAR, PROFILEFROMDATE, PROFILETODATE, RECEIPTCOUNTER, SCHOOLTERMS, SCHOOLTESTS,
    FEESLABS, TRANSPORTSLABS, CUSTOMFEESLABS1, CUSTOMFEESLABS2, CUSTOMFEESLABS3)
SELECT 1, CONCAT(YEAR(CURDATE()), '-', YEAR(CURDATE()) + 1), 1, MAKEDATE(YEAR(CURDATE()), 1),
    DATE_SUB(MAKEDATE(YEAR(CURDATE()) + 1, 1), INTERVAL 1 DAY), 0, 2, 2, 0, 0, 0, 0, 0
FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM profile)
$$
INSERT INTO school (ID, SCHOOL_NAME, LICENSEKEY, LOGINCOUNT, PROFILE_ID)
SELECT 1, 'School', '', 0, 1 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM school)
$$
INSERT INTO authorities (ID, AUTHORITY, USERNAME)
SELECT 1, 'ROLE_ADMIN', 'admin' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM users)
$$
INSERT INTO users (ID, NAME, PASSWORD, ENABLED, AUTHORITIES_ID)
SELECT 1, 'admin', MD5('admin'), 1, 1 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM users)
$$
UPDATE SEQUENCE SET SEQ_COUNT = GREATEST(SEQ_COUNT, 1) WHERE SEQ_NAME IN ('profile_id', 'school_id', 'authorities_id', 'users_id')
$$
