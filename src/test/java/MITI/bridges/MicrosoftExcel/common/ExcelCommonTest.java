/*
 * Checks the sheet helpers and model-kind tests of Common. workbook builds an .xls workbook in
 * memory with one row of each cell kind and three named ranges, then writes it to bytes and parses
 * it again, so every helper sees cells, styles and names as loaded from a file. The kind tests use
 * store models built by hand.
 */
package MITI.bridges.MicrosoftExcel.common;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.junit.jupiter.api.Test;

import MITI.sdk.MIRClass;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRStoreModel;

class ExcelCommonTest
{
	private static void name(Workbook workbook, String name, String formula)
	{
		Name range = workbook.createName();
		range.setNameName(name);
		range.setRefersToFormula(formula);
	}

	/** A workbook written to bytes and read back, as a bridge reads a user's file. */
	private static Workbook workbook() throws Exception
	{
		// The built workbook is closed when the block ends; the one returned is a second workbook
		// parsed from its bytes.
		try (Workbook workbook = new HSSFWorkbook())
		{
			Sheet models = workbook.createSheet("Models");
			Row row = models.createRow(0);
			row.createCell(0).setCellValue("Orders");
			row.createCell(1).setCellValue(40000);
			row.createCell(2).setCellValue(2.5);
			CellStyle date = workbook.createCellStyle();
			// The date format makes the numeric value in cell D1 read as a date instead of a
			// number.
			date.setDataFormat(workbook.getCreationHelper().createDataFormat().getFormat("m/d/yy h:mm"));
			Cell when = row.createCell(3);
			when.setCellValue(new GregorianCalendar(2024, Calendar.MAY, 1, 10, 15, 30));
			when.setCellStyle(date);
			row.createCell(4).setCellValue(true);
			row.createCell(5).setCellFormula("SUM(B1:C1)");
			// Created with no value, this is a blank cell, for which getCellValueAsString returns
			// null.
			row.createCell(6);
			// Row 3, column 2 is C4, the cell the MappingSource name refers to.
			workbook.createSheet("Mappings").createRow(3).createCell(2).setCellValue("Source");
			name(workbook, "ModelName", "Models!$A$1:$A$5");
			name(workbook, "MappingSource", "Mappings!$C$4");
			// Two separate areas in one name, for which getSheetsArray returns no sheet.
			name(workbook, "Scattered", "Models!$A$1,Models!$C$1");
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			workbook.write(bytes);
			return new HSSFWorkbook(new ByteArrayInputStream(bytes.toByteArray()));
		}
	}

	@Test
	void readsCellsOfEveryKind() throws Exception
	{
		Sheet models = workbook().getSheet("Models");
		Row row = models.getRow(0);

		assertEquals("Orders", Common.getCellValueAsString(row.getCell(0)));
		// 40000 is stored as a double but comes back without a fractional part.
		assertEquals("40000", Common.getCellValueAsString(row.getCell(1)));
		assertEquals("2.5", Common.getCellValueAsString(row.getCell(2)));
		assertEquals("5/1/2024 10:15:30 AM", Common.getCellValueAsString(row.getCell(3)));
		assertEquals("true", Common.getCellValueAsString(row.getCell(4)));
		// A formula cell yields its formula text, not the computed 40002.5.
		assertEquals("SUM(B1:C1)", Common.getCellValueAsString(row.getCell(5)));
		assertNull(Common.getCellValueAsString(row.getCell(6)));
		assertEquals("Orders", Common.getCellValue(models, 0, 0));
		// An absent row gives an empty string, unlike the null for a blank cell.
		assertEquals("", Common.getCellValue(models, 9, 0));
		assertEquals("Models!C1", Common.getCellAddress(row.getCell(2)));
		// createCell returns the cell already there. On an empty position it creates one, whose
		// address at row 7, column 1 reads B8 with the sheet name.
		assertSame(row.getCell(1), Common.createCell(models, 0, 1));
		assertEquals("Models!B8", Common.getCellAddress(Common.createCell(models, 7, 1)));
	}

	@Test
	void findsTheSheetsAndColumnsOfNamedRanges() throws Exception
	{
		Workbook workbook = workbook();
		Sheet models = workbook.getSheet("Models");
		Sheet mappings = workbook.getSheet("Mappings");

		assertSame(models, Common.getFirstSheet(workbook, "ModelName"));
		assertSame(mappings, Common.getFirstSheet(workbook, "MappingSource"));
		assertTrue(Common.getSheetsArray(workbook, "Scattered").isEmpty());
		// Column numbers are zero-based, so C4 gives 2 and column A gives 0. The result is -1 when
		// the name refers to a sheet other than the one given.
		assertEquals(2, Common.getColumnNumber(workbook, mappings, "MappingSource"));
		assertEquals(0, Common.getColumnNumber(workbook, models, "ModelName"));
		assertEquals(-1, Common.getColumnNumber(workbook, models, "MappingSource"));
	}

	@Test
	void tellsTheKindOfAModel()
	{
		MIRStoreModel database = new MIRStoreModel();
		database.setSystemType("PostgreSQL");
		MIRDatabaseSchema schema = new MIRDatabaseSchema();
		database.addDataPackage(schema);
		MIRClass table = new MIRClass();
		table.addNamespace(schema);
		assertTrue(Common.isDatabaseModel(database));
		assertFalse(Common.isFileModel(database));
		assertFalse(Common.isXMLModel(database));

		MIRDesignPackage subjectArea = new MIRDesignPackage();
		database.addDesignPackage(subjectArea);
		new MIRClass().addNamespace(subjectArea);
		// Once a design package holds a class too, the model no longer counts as a database.
		assertFalse(Common.isDatabaseModel(database));

		MIRStoreModel files = new MIRStoreModel();
		files.setSystemType("Amazon S3");
		files.setStoreType((byte)2);
		assertTrue(Common.isFileModel(files));
		MIRStoreModel xml = new MIRStoreModel();
		xml.setSystemType("W3C XML XSD");
		assertTrue(Common.isXMLModel(xml));
	}
}
