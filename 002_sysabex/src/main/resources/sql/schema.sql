-- What the native queries need beyond the tables that EclipseLink makes from the entities.
-- Statements end with a line of two dollar signs (run by the databaseInitializer bean at start).

-- date_to_words(DATE): a date of birth in words, for the certificates
-- (StudentJpaController.findDateToWord), e.g. 2010-06-15 -> 'Fifteen June Two Thousand Ten'.
DROP FUNCTION IF EXISTS number_to_words
$$
CREATE FUNCTION number_to_words(n INT) RETURNS VARCHAR(200) DETERMINISTIC
BEGIN
  DECLARE result VARCHAR(200) DEFAULT '';
  IF n = 0 THEN
    RETURN 'Zero';
  END IF;
  IF n >= 1000 THEN
    SET result = CONCAT(ELT(n DIV 1000, 'One', 'Two', 'Three', 'Four', 'Five', 'Six', 'Seven', 'Eight', 'Nine'),
        ' Thousand');
    SET n = n MOD 1000;
  END IF;
  IF n >= 100 THEN
    SET result = CONCAT_WS(' ', NULLIF(result, ''), ELT(n DIV 100, 'One', 'Two', 'Three', 'Four', 'Five', 'Six',
        'Seven', 'Eight', 'Nine'), 'Hundred');
    SET n = n MOD 100;
  END IF;
  IF n >= 20 THEN
    SET result = CONCAT_WS(' ', NULLIF(result, ''), ELT(n DIV 10 - 1, 'Twenty', 'Thirty', 'Forty', 'Fifty', 'Sixty',
        'Seventy', 'Eighty', 'Ninety'));
    SET n = n MOD 10;
  END IF;
  IF n > 0 THEN
    SET result = CONCAT_WS(' ', NULLIF(result, ''), ELT(n, 'One', 'Two', 'Three', 'Four', 'Five', 'Six', 'Seven',
        'Eight', 'Nine', 'Ten', 'Eleven', 'Twelve', 'Thirteen', 'Fourteen', 'Fifteen', 'Sixteen', 'Seventeen',
        'Eighteen', 'Nineteen'));
  END IF;
  RETURN result;
END
$$
DROP FUNCTION IF EXISTS date_to_words
$$
CREATE FUNCTION date_to_words(d DATE) RETURNS VARCHAR(250) DETERMINISTIC
BEGIN
  IF d IS NULL THEN
    RETURN NULL;
  END IF;
  RETURN CONCAT_WS(' ', number_to_words(DAYOFMONTH(d)), MONTHNAME(d), number_to_words(YEAR(d)));
END
$$
