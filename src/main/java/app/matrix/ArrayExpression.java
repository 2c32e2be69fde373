/*
 * Represents a rectangular grid of ExpressionList cells, where each cell is a token list. A grid
 * can be built from dimensions, numeric arrays or a serialized ObjectMap, and written back in the
 * same "row"/"col"/"value" shape. Row and column counts are derived from the array itself, the
 * column count being the length of row 0, so code that adds or removes rows relies on every row
 * sharing that length. Copying differs by method: some clone only the outer row array and share
 * rows and cells, some duplicate each cell's token list, and some store the given reference as is.
 */
package app.matrix;

import math.token.NumberToken;
import math.token.TokenFactory;
import calc.token.Token;
import app.serial.TokenNotFoundException;
import app.serial.TokenParser;
import app.serial.TokenWriter;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayExpression implements Serializable,Cloneable {
    /**
     * Immutable row/column pair with value equality, produced by toSize so that two grids' shapes
     * can be compared.
     */
    public static class Size{
        private final int rows;
        private final int columns;
        public Size(int rows,int columns){
            this.rows = rows;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Size)) return false;
            Size size = (Size) o;
            if (rows != size.rows) return false;
            return columns == size.columns;
        }

        @Override
        public int hashCode() {
            int result = rows;
            result = 31 * result + columns;
            return result;
        }
    }
    /**
     * Indexed array[row][col]. A zero-length outer array makes getDimensions report 0x0.
     */
    private ExpressionList[][] array;

    /**
     * Each cell gets its own empty ExpressionList, so no two cells alias one another.
     */
    public ArrayExpression(int rows, int columns){
        array = (ExpressionList[][]) Array.newInstance(ExpressionList.class,new int[]{rows,columns});
        for(int row = 0; row<rows; row++){
            for (int col = 0; col<columns;col++){
                array[row][col] = new ExpressionList();
            }
        }
    }

    /**
     * Needs "row" and "col" counts plus "value" as a list of rows, each row a list of ObjectMaps
     * that TokenParser turns into cells. A row that is not a List, or a cell that is not an
     * ObjectMap, throws TokenNotFoundException. Extra entries beyond the counts are ignored, and
     * too few make List.get throw. The grid is built locally and stored only after every cell
     * parses.
     */
    public ArrayExpression(ObjectMap objectMap){
        TokenParser tokenParser = new TokenParser();
        objectMap.requireKeys("row","col","value");
        int rows = objectMap.getInt("row");
        int columns = objectMap.getInt("col");
        List rowList = objectMap.getValues("value");
        ExpressionList[][] array = (ExpressionList[][]) Array.newInstance(ExpressionList.class,new
                int[]{rows,columns});
        for (int row = 0;row<rows;row++){
            if(rowList.get(row) instanceof List){
                List colList = (List) rowList.get(row);
                for (int col = 0;col<columns;col++){
                    if(colList.get(col) instanceof ObjectMap){
                        array[row][col] = tokenParser.parse((ObjectMap) colList.get(col));
                    }else {
                        throw new TokenNotFoundException(objectMap);
                    }
                }
            }else {
                throw new TokenNotFoundException(objectMap);
            }
        }
        this.array = array;
    }

    /**
     * Column count comes from number[0], so an empty outer array throws
     * ArrayIndexOutOfBoundsException. A later row shorter than row 0 also throws, and a longer one
     * is truncated. Each cell holds one NumberToken.
     */
    public ArrayExpression(double[][] number){
        int rows = number.length;
        int columns = number[0].length;
        array = (ExpressionList[][]) Array.newInstance(ExpressionList.class,new int[]{rows,columns});
        for (int row = 0;row<rows;row++){
            for (int col = 0;col<columns;col++){
                array[row][col] = new ExpressionList(new Token[]{new NumberToken(number[row][col])});
            }
        }
    }

    /**
     * Unlike the double[][] form, an empty outer array gives a 0x0 grid instead of throwing.
     */
    public ArrayExpression(int[][] number){
        if(number.length!=0){
            int rows = number.length;
            int columns = number[0].length;
            array = (ExpressionList[][]) Array.newInstance(ExpressionList.class,new int[]{rows,columns});
            for (int row = 0;row<rows;row++){
                for (int col = 0;col<columns;col++){
                    array[row][col] = new ExpressionList(new Token[]{new NumberToken(number[row][col])});
                }
            }
        }else {
            array = (ExpressionList[][]) Array.newInstance(ExpressionList.class,new int[]{0,0});
        }
    }

    /**
     * array.clone() copies only the outer row array. Row arrays and cells stay shared with the
     * caller even when deepCopy is true.
     */
    public ArrayExpression(ExpressionList[][] array,boolean deepCopy){
        this.array = deepCopy?array.clone():array;
    }

    public ExpressionList getElement(int row, int col){
        return array[row][col];
    }

    /**
     * Stores a shallow copy of the list, so later edits to the argument do not show here, though
     * the Token objects are shared.
     */
    public void setElement(int row,int col,ExpressionList expression){
        array[row][col] = expression.duplicate();
    }

    public void setElementList(int row,int col, List<Token> list){
        array[row][col] = new ExpressionList(list);
    }

    /**
     * Valid row is 0 to getRows(). Rows from row onward shift down by one, and the first columns
     * entries of elementList fill the new row. Extra entries are dropped, and too few make
     * arraycopy throw. For example, with 2 rows, insertRow(1, r) keeps row 0, moves old row 1 to
     * index 2 and places r at 1.
     */
    public void insertRow(int row,ExpressionList[] elementList){
        // An empty matrix takes its column count from the inserted row
        int columns = array.length==0?elementList.length:getColumns();
        ExpressionList[][] newRows = (ExpressionList[][]) Array.newInstance(ExpressionList.class,new int[]{array.length+1,columns});
        int beforePart = row;
        System.arraycopy(array,0,newRows,0,beforePart);
        System.arraycopy(array,row,newRows,row+1,array.length-row);
        ExpressionList[]a = new ExpressionList[columns];
        System.arraycopy(elementList,0,a,0,columns);
        newRows[row] = a;
        array = newRows;
    }

    /**
     * Clones only the outer array, so both grids share row arrays. A cell set in one shows in the
     * other, but inserting or removing rows does not. A null argument leaves this grid unchanged.
     */
    public void copyFrom(ArrayExpression arrayExpressionObject){
        if(arrayExpressionObject==null)return;
        this.array = arrayExpressionObject.array.clone();
    }

    /**
     * Every cell receives its own shallow copy of expression, so editing one cell's list does not
     * affect the others.
     */
    public void fill(ExpressionList expression){
        for (int row = 0;row<getRows();row++){
            for(int col = 0;col<getColumns();col++){
                array[row][col] = expression.duplicate();
            }
        }
    }

    /**
     * Inverse of the ObjectMap constructor: "row" and "col" counts, then "value" as a list of rows
     * of ObjectMaps filled by TokenWriter.
     */
    public void writeTo(ObjectMap objectMap){
        TokenWriter tokenWriter = new TokenWriter();
        objectMap.put("row",getRows());
        objectMap.put("col",getColumns());
        ArrayList<ArrayList<ObjectMap>> values = new ArrayList<>();
        for (int row = 0;row<getRows();row++){
            ArrayList<ObjectMap> objectMaps = new ArrayList<>();
            for (int col = 0;col<getColumns();col++){
                ObjectMap objectMap1 = new ObjectMap();
                tokenWriter.write(getElement(row,col),objectMap1);
                objectMaps.add(objectMap1);
            }
            values.add(objectMaps);
        }
        objectMap.put("value",values);
    }

    /**
     * Object.clone copies fields one by one, so the clone holds the very same array object. Cell
     * writes show in both grids, while row insertion or removal in one replaces only that grid's
     * array.
     */
    @Override
    public Object clone() {
        return shallowCopy();
    }

    /**
     * Only the outer array is cloned, so row arrays remain shared with the argument.
     */
    public void setArray(ExpressionList[][] array) {
        this.array = array.clone();
    }

    public ExpressionList[] getRow(int row){
        return array[row];
    }

    public int getRows(){
        return getDimensions()[0];
    }

    public int getColumns(){
        return getDimensions()[1];
    }

    public ExpressionList[][] getArray() {
        return array;
    }

    /**
     * Same value as getRows, read directly from the outer array length.
     */
    public int countRows(){
        return array.length;
    }

    /**
     * Valid row is 0 to getRows()-1. Removing the only row leaves a 0x0 grid, because an empty
     * outer array reports 0 columns.
     */
    public void removeRow(int row){
        ExpressionList[][] newArray = (ExpressionList[][]) Array.newInstance(ExpressionList.class,new
                int[]{array.length-1,getColumns()});
        System.arraycopy(array,0,newArray,0,row);
        System.arraycopy(array,row+1,newArray,row,array.length-row-1);
        array = newArray;
    }

    /**
     * Example: a 2x2 grid resized to 3x4 widens both rows to 4, with empty lists in columns 2 and
     * 3, then appends one row of 4 empty lists. Shrinking drops rows from the bottom. Kept cells
     * are shared, not copied. On a 0x0 grid only rows are added, and insertRow takes the width
     * from the new row.
     */
    public void resize(int rows,int columns){
        int oldRows = getRows();
        int oldCols = getColumns();
        // Widen or narrow every row first, then add or drop whole rows
        if(oldCols!=columns){
            for(int row = 0;row<oldRows;row++){
                ExpressionList[] d = this.array[row];
                this.array[row] = new ExpressionList[columns];
                for (int col = 0;col<columns;col++){
                    if(col>=d.length){
                        array[row][col] = new ExpressionList();
                    }else {
                        array[row][col] = d[col];
                    }
                }
            }
        }
        oldRows = getRows();
        if(rows>oldRows){
            // Appends at getRows(), which grows on each pass, so new rows land at the end in
            // order.
            for(int row = 1;row<=rows-oldRows;row++){
                ExpressionList[] newColList = new ExpressionList[columns];
                for(int col = 0;col<newColList.length;col++){
                    newColList[col] = ExpressionList.empty();
                }
                insertRow(getRows(),newColList);
            }
        }else if(rows<oldRows){
            while (getRows()>rows){
                removeRow(getRows()-1);
            }
        }
    }

    /**
     * Stores the reference itself, unlike setElement, which stores a copy.
     */
    public void putElement(int row,int col,ExpressionList expression){
        array[row][col] = expression;
    }

    /**
     * Shares the whole array with the source, so cell writes show in both grids. Row insertion or
     * removal in either grid replaces only that grid's array. A null argument leaves this grid
     * unchanged.
     */
    public void assignFrom(ArrayExpression arrayExpressionObject){
        if(arrayExpressionObject==null)return;
        this.array = arrayExpressionObject.array;
    }

    public void wrapArray(ExpressionList[][] array){
        this.array = array;
    }

    /**
     * Edits each existing cell list in place to hold a single zero token, so any grid sharing
     * those lists sees the change.
     */
    public void resetElements(){
        for(ExpressionList[] expressions:array){
            for(ExpressionList expression:expressions){
                expression.setSingle(TokenFactory.createZero());
            }
        }
    }

    /**
     * Columns are taken from row 0 only, and the other rows are assumed to have the same length.
     */
    public int[] getDimensions(){
        int rows = countRows();
        if(rows>0){
            ExpressionList[] row = getRow(0);
            return new int[]{rows,row.length};
        }else {
            return new int[]{0,0};
        }
    }

    public ExpressionList[][] getData(){
        return array;
    }

    /**
     * Object.clone throws CloneNotSupportedException only for classes that do not implement
     * Cloneable, so the null path is reached only in that case.
     */
    public ArrayExpression shallowCopy(){
        try{
            return (ArrayExpression) super.clone();
        }catch (CloneNotSupportedException e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String toString() {
        return "ArrayExpression{" +
                "array=" + Arrays.deepToString(array) +
                '}';
    }

    /**
     * Accepts subclasses through instanceof and compares cells with Arrays.deepEquals, so two
     * grids are equal when their token lists are equal cell by cell.
     */
    @Override
    public boolean equals(Object o) {
        if(this==o)return true;
        if(!(o instanceof ArrayExpression))return false;
        ArrayExpression that = (ArrayExpression) o;
        return Arrays.deepEquals(getArray(),that.getArray());
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(getArray());
    }

    public Size toSize(){
        return new Size(getRows(),getColumns());
    }
}
