package MITI.bridges.MicrosoftSqlServerAs.Import;

import MITI.code.analyzer.CodeInterpreter;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionAtomType;
import MITI.code.analyzer.Sequence;
import MITI.powerquery.parser.MUtil;
import MITI.powerquery.parser.PowerQueryDataSource;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTypeValue;
import MITI.util.StringUtil;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Interprets M operators for CodeInterpreter: records, lists, navigation, table types and binary
 * expressions.
 */
public class MInterpreter extends CodeInterpreter
{
  /**
   * Any operator or operand shape not handled below returns scope unchanged, so unknown constructs
   * pass through.
   */
  @Override
  protected ExecutionAtom interpretOperator(String operator, ExecutionAtom scope, List<ExecutionAtom> operands)
  {
    ExecutionAtom result = null;

    if ("[]".equals(operator))
    {
      if (scope == null)
      {
        // A record
        List<String> keys = operands.stream().map(e -> e.getName()).collect(Collectors.toList());
        
        // Record type
        Sequence sequence = new Sequence("[" + StringUtil.join(keys, ",") + "]");
        
        // The record's name lists its keys, e.g. keys Id and Kind give "[Id,Kind]".
        sequence.setOriginalType("RECORD");
        
        for (ExecutionAtom key : operands)
        {
          sequence.addValue(key);

          // Use a placeholder to carry the name of the key
          String keyName = key.getName();

          // Earlier attachments on the key are dropped; only the name carrier added below remains.
          key.clearAttachments();
          
          // Use a MIRTypeValue to store the name of the key and attach it to the key
          MIRObject typeValue = new MIRTypeValue();
          
          typeValue.setName(keyName);
          key.addAttachment(typeValue);
        }
        
        result = sequence;
      }
      else
      {
        // Step field access
        if (!scope.getAttachments().isEmpty())
        {
          // scope step
          MIRDataSet           step   = MUtil.getStepAttachment(scope);
          PowerQueryDataSource source = MUtil.getPowerQueryDataSource(scope);
          
          // Only a single-column access on a scope carrying a step yields a column atom; a missing
          // step or column returns scope.
          if (step != null && operands.size() == 1)
          {
            ExecutionAtom column = operands.get(0);
            
            // Should get a column attachment 
            MIRFeature attachment = Util.getStepColumn(step, column.getName(), false);
            
            if (attachment != null)
            {
              result = new ExecutionAtom(operator);
              
              // Attach the column attachment
              
              result.addAttachment(attachment);
            }
          }
        }
      }
    }
    else if ("{}".equals(operator))
    {
      if (scope == null)
      {
        // A list
        Sequence sequence = new Sequence(operator);
        
        sequence.setOriginalType("LIST");
        
        for (ExecutionAtom key : operands)
        {
          sequence.addValue(key);
        }
        
        result = sequence;
      }
      else
      {
        // NavigationFn
        // 
        // data =
        //      let
        //          mdx = "SELECT CrossJoin(Measures.Numbers, {[Date].[Calendar].[All Periods].[CY 2011].[May]} ) ON COLUMNS FROM [Sales]",
        //          cube = AnalysisServices.Databases("localhost", [Query="CREATE SESSION CUBE [Sample] FROM [Adventure Works Step 2] WITH CACHE PREFERRED"]),
        //          sales = cube { [Id="Adventure Works", Kind="Database"] } [Data] { [Name="Sales And Orders", Kind = "Cube"] } [Data],
        //          #date = { [Id="Date", Kind="Table", Version = 1] } [Data],
        //          #"added column" = Table.AddColumn(sales{ [ Id = "Sales And Orders", Kind = "Measure", Version = 1 ] }[Data], "Date", each #date{ [Date = [Date]] }[Data])
        //      in
        //          #"added column"
        if (operands.size() == 1)
        {
          ExecutionAtom parameters = operands.get(0);

          // Each field of the navigation record becomes a navigation parameter of the scope's data
          // source, e.g. Id="Date" and Kind="Table"; result stays null, so scope itself is
          // returned.
          if (parameters instanceof Sequence)
          {
            PowerQueryDataSource source = MUtil.getPowerQueryDataSource(scope);
            
            if (source != null)
            {
              for (ExecutionAtom parameter : (List<ExecutionAtom>) (List) ((Sequence) parameters).getValues())
              {
                source.addNavigationParameter(parameter.getName(), parameter.getValue());
              }
            }
          }
        }
      }
    }
    else if ("type".equals(operator))
    {
      if (operands.size() > 1)
      {
        // Object type
        ExecutionAtom type    = operands.get(0);
        ExecutionAtom columns = operands.get(1);
        
        // Only "type table" with a column record builds a class type; other type expressions
        // return scope.
        if ("table".equals(type.getValue()))
        {
          if (columns instanceof Sequence)
          {
            List<ExecutionAtom> values = (List<ExecutionAtom>) (List) ((Sequence)columns).getValues();
          
            MIRClassType       classType  = new MIRClassType();
            MIRClass           mirc = new MIRClass();
            
            classType.addAssociatedClass(mirc);
            
            for (ExecutionAtom value : values)
            {
              MIRAttribute attribute = new MIRAttribute();
              
              attribute.setName(value.getName());
              mirc.addFeatureUniqueName(attribute);
              // Position is the feature count after the add, so with each add growing the count
              // columns get 1, 2, 3 in order.
              attribute.setPosition((short) mirc.getFeatureCount());
            }
            
            // Now we have a type with attributes
            
            result = new ExecutionAtom(operator);
            
            result.addAttachment(classType);
          }
        }
      }
    }
    else if (operands.size() == 2)
    {
      // Generic operation
      result = new ExecutionAtom("");
      
      // A binary expression yields an atom carrying only its text; a null operand leaves the text
      // unset but still replaces scope.
      ExecutionAtom operand0 = operands.get(0);
      ExecutionAtom operand1 = operands.get(1);
      
      if (operand0 != null && operand1 != null)
      {
        if (operator.equals("&"))
        {
          result.setOperation(operand0.toString() + operator + operand1.toString());
        }
        else
        {
          // Everything except "&" is parenthesized, so a+b becomes "(a+b)" while a&b stays "a&b".
          result.setOperation("(" + operand0.toString() + operator + operand1.toString() + ")");
        }
      }
    }

    if (result == null)
    {
      result = scope;
    }
    
    return result;
  }

  @Override
  protected String inerpretBuiltinType(ExecutionAtomType builtinType)
  {
    return builtinType.toString();
  }

  @Override
  protected ExecutionAtom interpretFunctionParameter(ExecutionAtom scope)
  {
    // Function parameters are not resolved here.
    return null;
  }
}
