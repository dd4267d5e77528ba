/*
 * Single-method contract that turns a T into an R and may throw IOException.
 */
package converter;

import java.io.IOException;

public interface Converter<T,R>{
    R convert(T t) throws IOException;
  }
