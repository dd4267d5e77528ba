/*
 * Converter that closes a response body when one is given and returns null in every case.
 */
package converter;

import network.ResponseBody;

public final class CloseConverter implements Converter<ResponseBody, Void> {
    @Override
    public Void convert(ResponseBody value) {
      if (value != null) {
        value.close();
      }
      return null;
    }
  }
