/*
 * Event object that carries a city number and, optionally, a city name. The one-argument
 * constructor leaves city null.
 */
package tai.mobile.butlergadget.entity;

public class CityEvent {
    private String cityNum, city;

    public CityEvent(String cityNum) {
        this.cityNum = cityNum;
    }

    public CityEvent(String cityNum, String city) {
        this.cityNum = cityNum;
        this.city = city;
    }

    public String getCity() {

        return city;
    }

    public String getCityNum() {

        return cityNum;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityNum(String cityNum) {
        this.cityNum = cityNum;
    }
}
