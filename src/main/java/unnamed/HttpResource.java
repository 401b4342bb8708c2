/*
 * HTTP message carrying a resource descriptor that starts as "*" and can never be set to null.
 */
package unnamed;

public class HttpResource extends HttpMessage2 implements ResourceHttpMessage
{
	private String descriptor = "*";

	@Override
	public String getResourceDescriptor()
	{
		return this.descriptor;
	}

	@Override
	public void setResourceDescriptor(final String descriptor)
	{
		if( descriptor == null )
		{
			throw new IllegalArgumentException( "http resource descriptor must not be null" );
		}
		this.descriptor = descriptor;
	}

}
