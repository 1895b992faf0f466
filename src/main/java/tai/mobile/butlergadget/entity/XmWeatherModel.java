/*
 * Mirrors the weather response as nested read-only holders. Current conditions are unit/value
 * pairs, hourly forecasts are parallel integer lists, and daily forecasts are from/to string
 * pairs. Util turns the hourly lists into JwxsModel rows, pairing temperatures and weather codes
 * by index, and turns the daily temperatures into JwtModel rows. Three nested classes are named
 * TemperatureModel with different shapes, so code outside must name the enclosing class to pick
 * one.
 */
package tai.mobile.butlergadget.entity;

import java.util.List;

/**
 * 天气接口 /wtr-v3/weather/all 的返回（只含页面用到的字段）。
 */
public class XmWeatherModel {
    private CurrentModel current;
    private ForecastHourlyModel forecastHourly;
    private ForecastDailyModel forecastDaily;

    public CurrentModel getCurrent() {
        return current;
    }

    public ForecastHourlyModel getForecastHourly() {
        return forecastHourly;
    }

    public ForecastDailyModel getForecastDaily() {
        return forecastDaily;
    }

    // 带单位的一个值，如 {"unit":"℃","value":"20"}
    public static class ValueModel {
        private String unit;
        private String value;

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }
    }

    public static class CurrentModel {
        private TemperatureModel temperature;
        /**
         * FeelsLikeModel, like the current TemperatureModel, adds nothing to ValueModel, so both
         * are read as a unit and a value.
         */
        private FeelsLikeModel feelsLike;
        private String weather;
        private ValueModel pressure;
        private ValueModel humidity;
        private Wind wind;

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public FeelsLikeModel getFeelsLike() {
            return feelsLike;
        }

        public String getWeather() {
            return weather;
        }

        public ValueModel getPressure() {
            return pressure;
        }

        public ValueModel getHumidity() {
            return humidity;
        }

        public Wind getWind() {
            return wind;
        }

        /**
         * This is the type of the current temperature field. It is distinct from the hourly and
         * daily classes of the same name.
         */
        public static class TemperatureModel extends ValueModel {
        }
    }

    public static class FeelsLikeModel extends ValueModel {
    }

    public static class Wind {
        private ValueModel direction;
        private ValueModel speed;

        public ValueModel getDirection() {
            return direction;
        }

        public ValueModel getSpeed() {
            return speed;
        }
    }

    public static class ForecastHourlyModel {
        /**
         * Inside this class, TemperatureModel resolves to the nested list type below, not to
         * CurrentModel's.
         */
        private TemperatureModel temperature;
        private WeatherModel weather;

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public WeatherModel getWeather() {
            return weather;
        }

        public static class TemperatureModel {
            /**
             * One temperature per hour. Util reads it together with the weather code at the same
             * index, and this list's length sets how many hourly rows are made.
             */
            private List<Integer> value;

            public List<Integer> getValue() {
                return value;
            }
        }

        public static class WeatherModel {
            /**
             * One weather code per hour. Util uses 99 for any index past the end of this list.
             */
            private List<Integer> value;

            public List<Integer> getValue() {
                return value;
            }
        }
    }

    public static class ForecastDailyModel {
        /**
         * Element 0 is today. Util skips it when building the daily list.
         */
        private TemperatureModel temperature;
        // 每天白天（from）和夜间（to）的天气现象代码
        private TemperatureModel weather;

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public TemperatureModel getWeather() {
            return weather;
        }

        public static class TemperatureModel {
            private List<FromTo> value;

            public List<FromTo> getValue() {
                return value;
            }
        }

        // 一天的最高温（from）和最低温（to）
        public static class FromTo {
            private String from;
            private String to;

            public String getFrom() {
                return from;
            }

            public String getTo() {
                return to;
            }
        }
    }
}
