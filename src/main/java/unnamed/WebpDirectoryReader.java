/*
 * Consumes a directory structure from the stream while constructing. After StructReader records
 * type and size, it reads a count, then that many pairs of ints, then three more ints, logging
 * each value. The values stay in locals and are not kept. describe builds a label around the type
 * name.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

  public class WebpDirectoryReader extends StructReader
{	
	public String describe()
	  {
	    return new StringBuffer().append(
	    		com.drew.imaging.webp.nUl.K("")).append(
	    		getTypeName()).append(
	    		Element.decode(""))
	    	.toString();
	  }
	  public WebpDirectoryReader(int type, 
	      int size, InputStream in)throws CodecException,IOException {


	      super(type, size);

	      if(isVerbose()){
	      System.out.println(new StringBuffer().append(
	    		com.drew.imaging.webp.nUl.K("")).append(
	    		size).toString());
	      }
	      Log.debug(Element.decode(""), size);	      
		  int i = readInt(com.drew.imaging.webp.nUl.K("")
		,in
		  ,Element.decode(""));
		  Log.debug(com.drew.imaging.webp.nUl.K("")
					,i);

	      // A zero or negative count skips the loop, and only the three trailing ints are read.
	      for(int j=0;j<   i
	    		  ;j++)
	      {
	 		  int k = readInt(Element.decode("")
	  		,in,com.drew.imaging.webp.nUl.K(""));
	    	  Log.debug(Element
	      			.decode(""), k);

	 		  int l = readInt(com.drew.imaging.webp.nUl.K("")
 	 		  ,in,Element.decode(""));
	    	  Log.debug(com.drew.imaging.webp.nUl.K("")
	      			,l);
	      }
	      int m = readInt(Element.decode("")
	 ,in, com.drew.imaging.webp.nUl.K(""));
		  Log.debug(Element.decode("")
		      			,m);
		  int n = readInt(com.drew.imaging.webp.nUl.K("")
		,in
		  , Element.decode(""));
		  Log.debug(com.drew.imaging.webp.nUl.K("")
 			,n);int p = readInt(Element.decode("")
		,in
		  ,com.drew.imaging.webp.nUl.K(""));
		  Log.debug(Element.decode("")
				,p);
	      // In verbose mode a blank line closes the output started before the reads.
	      if(isVerbose()){
	      System.out.println("");
	}
	 }
	}
