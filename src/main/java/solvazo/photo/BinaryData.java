package solvazo.photo;

/**
 * This class is used as a container for some binary data that need to be passed as a function arguments.
 */
public class BinaryData
{
  /** Holds the binary data */
  private byte[] data;
  
  /**
   * Sets the binary data on this container.
   * @param data The data in binary form
   */
  public void setData(byte[] data)
  {
    this.data = data;
  }
  
  /**
   * Returns the data contained in this class instance in binary form.
   * @return A byte array that was encapsulated in this container, or null if none was set.
   */
  public byte[] getData()
  {
    return data;
  }
  
  /**
   * Constructs a new instance of the container with no data.
   */
  public BinaryData()
  {
    
  }
  
  /**
   * Constructs a new instance of the container with the data present.
   */
  public BinaryData(final byte[] data)
  {
    this.data = data;
  }
}
