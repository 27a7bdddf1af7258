/*
 * Turns one XML file into a file record whose columns mirror its element tree. processFile parses
 * the document, and addElement walks it depth first. Along the way, child finds or adds a nested
 * column by name, and addValue merges the type already recorded for a column with the type of each
 * new text, through FlatFileImportBridge. Every occurrence of a name under a parent column lands
 * in the same column, so the result describes the structure seen across the whole file rather than
 * each element.
 */
package MITI.bridges.W3cXml.Import;

import MITI.bridges.W3cXml.Import.format.W3cXmlFileFormatRecognizer;
import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.ColumnDataType;
import MITI.bridges.file.common.metadata.objects.ColumnDataType.FieldType;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.mimb.ImportBridgeCommon;
import MITI.bridges.file.flatfile.FlatFileImportBridge;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Imports the structure of an XML document: below its root element, each attribute ("@name") and
 * each child element is a column, an element's attributes and children nested under it, an
 * element that repeats under one parent an array; a text value is typed by its content.
 */
public class W3cXmlImportBridge extends ImportBridgeCommon
{
	@Override
	protected FileProcessorAbstract getFileProcessor()
	{
		return new FileProcessorAbstract()
		{
			@Override
			public FileFormatRecognizer getFileFormatRecognizer()
			{
				return new W3cXmlFileFormatRecognizer();
			}

			@Override
			public boolean processFile()
			{
				Element root;
				try (InputStream in = getFSDataInputStream())
				{
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					// These three features keep the parser from loading external general entities,
					// external parameter entities and an external DTD.
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
					// Namespace awareness is needed because getLocalName, used for every column
					// name below, gives null on nodes built without it.
					factory.setNamespaceAware(true);
					root = factory.newDocumentBuilder().parse(in).getDocumentElement();
				}
				catch (Exception e)
				{
					// Any failure, from opening the stream to parsing, is only logged at debug
					// level and reported as false.
					BLIB.DBG_DEBUG.log(e, "Failed to read " + targetFile);
					return false;
				}
				FileData file = new FileData(folder, targetFile.getName());
				file.setNativeType("XML");
				// The root column is only a holder: its nested columns, not the root itself,
				// become the file's top-level columns.
				ColumnData record = new ColumnData(root.getLocalName());
				addElement(record, root);
				for (ColumnData column : record.getNestedColumns())
					addColumnData(file, column);
				addFileToFolder(file);
				return true;
			}

			private ColumnData child(ColumnData parent, String name)
			{
				ColumnData column = parent.getNestedColumnByName(name);
				if (column == null)
				{
					column = new ColumnData(name);
					// Positions start at 1 in order of first appearance, so the third distinct
					// name under a parent gets position 3.
					column.setPosition((short) (parent.getNestedColumns().size() + 1));
					parent.addNestedColumnData(column);
				}
				return column;
			}

			private void addValue(ColumnData column, String text)
			{
				FieldType known = column.getType() == null ? null : column.getType().getFieldType();
				FieldType type = FlatFileImportBridge.merge(known, FlatFileImportBridge.typeOf(text));
				// The length is the longest trimmed text seen so far, e.g. "ab" then " abcd "
				// gives 4; it is kept only for STRING columns, and a null merged type leaves the
				// column's type as it was.
				int length = Math.max(column.getType() == null ? 0 : column.getType().getLength(), text.trim().length());
				if (type != null)
					column.setType(new ColumnDataType(type, type == FieldType.STRING ? length : 0, 0));
			}

			private void addElement(ColumnData column, Element element)
			{
				NamedNodeMap attributes = element.getAttributes();
				for (int i = 0; i < attributes.getLength(); i++)
				{
					Node attribute = attributes.item(i);
					// A namespace-aware parser reports xmlns declarations as attributes in this
					// namespace; they are skipped so they don't become columns.
					if (!"http://www.w3.org/2000/xmlns/".equals(attribute.getNamespaceURI()))
						addValue(child(column, "@" + attribute.getLocalName()), attribute.getNodeValue());
				}
				Map<String, Integer> counts = new HashMap<>();
				StringBuilder text = new StringBuilder();
				for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling())
				{
					if (node instanceof Element)
					{
						ColumnData nested = child(column, node.getLocalName());
						// counts is local to one parent element: a second <item> under the same
						// parent marks the column as an array, while one <item> under each of two
						// parents does not.
						if (counts.merge(node.getLocalName(), 1, Integer::sum) > 1)
							nested.setArrayObject(true);
						addElement(nested, (Element) node);
					}
					else if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE)
						text.append(node.getNodeValue());
				}
				// Text is a value only for an element without child elements, so whitespace
				// between children and mixed content are dropped; text pieces split by comments
				// are joined first.
				if (counts.isEmpty() && !text.toString().trim().isEmpty())
					addValue(column, text.toString());
			}
		};
	}
}
